/*
 * File-system helpers with a ready default built on java.io.File. It can empty a directory
 * recursively, delete a file while tolerating one that is already gone, and move a file by
 * deleting the target and then renaming. Failures surface as IOException naming the file.
 */
package app.file;

import java.io.File;
import java.io.IOException;

public interface FileOperations {

  FileOperations DEFAULT =
      new FileOperations() {
        @Override
        public void deleteRecursively(File directory) throws IOException {
          // listFiles gives null when the path is not a directory or cannot be read.
          File[] files = directory.listFiles();
          if (files == null) {
            throw new IOException("not a readable directory: " + directory);
          }

          for (File file : files) {
            if (file.isDirectory()) {
              // Children are emptied before their own delete, since File.delete fails on a
              // non-empty directory; the top directory itself is kept.
              deleteRecursively(file);
            }
            if (!file.delete()) {
              throw new IOException("failed to delete " + file);
            }
          }
        }

        @Override
        public void moveTo(File source, File target) throws IOException {
          // The target is cleared first because renameTo can refuse to overwrite an existing file;
          // a missing target is fine.
          delete(target);

          if (!source.renameTo(target)) {
            throw new IOException("failed to rename " + source + " to " + target);
          }
        }

        @Override
        public void delete(File file) throws IOException {
          // A failed delete of a file that no longer exists counts as success.
          if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
          }
        }
      };

  /**
   * Recursively delete everything in {@code directory}.
   */
  void deleteRecursively(File directory) throws IOException;

  /**
   * Move file.
   */
  void moveTo(File source, File target) throws IOException;

  /**
   * Deletes a file; fails only if it still exists afterwards.
   */
  void delete(File file) throws IOException;
}
