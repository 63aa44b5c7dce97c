/*
 * Holds a list of Glide ImageHeaderParser objects, a ContentResolver and two other collaborators,
 * all passed to the constructor and stored as given, including the same list reference.
 */
package v2;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import app.image.transcode.d_2;

import java.util.ArrayList;
import java.util.List;

public final class c_2
{
  public final b_2 a;
  public final x2.b_2 b;
  public final ContentResolver c;
  public final List<ImageHeaderParser> d;

  static {
    new d_2();
  }

  public c_2(final ArrayList parsers, final b_2 registry, final x2.b_2 arrayPool, final ContentResolver contentResolver) {
    this.a = registry;
    this.b = arrayPool;
    this.c = contentResolver;
    this.d = parsers;
  }
}
