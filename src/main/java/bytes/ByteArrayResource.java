/*
 * Wraps a non-null byte array as a resource whose class, value and size all come straight from
 * that array; recycling releases nothing, so the array stays usable afterwards.
 */
package bytes;

import http.util.HttpSupport;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    HttpSupport.checkNotNull(bytes);
    this.bytes = bytes;
  }

  @Override
  public final Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public final byte[] get() {
    return bytes;
  }

  @Override
  public final int getSize() {
    return bytes.length;
  }

  @Override
  public final void recycle() {
    // Do nothing
  }
}
