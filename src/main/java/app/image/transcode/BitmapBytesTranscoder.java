/*
 * Glide transcoder that turns a decoded Bitmap resource into a byte array by compressing it to
 * JPEG at full quality.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import bytes.ByteArrayResource;


import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that converts Bitmaps into byte arrays.
 */

final public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    /**
     * Both values are fixed in the constructor: JPEG at quality 100, the top of the 0–100 scale
     * that Bitmap.compress accepts.
     */
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        Bitmap bitmap = toTranscode.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The bitmap is compressed before the source resource is recycled, because recycling may
        // release the bitmap. The returned resource holds only the compressed bytes.
        bitmap.compress(format, quality, os);
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
