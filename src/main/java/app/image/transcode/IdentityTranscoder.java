/*
 * Glide transcoder that returns the same resource it receives, shared through the single INSTANCE.
 * The class also acts as a view recycle listener whose callbacks do nothing. It carries a static
 * helper that appends one element to an Appendable, optionally transformed first.
 */
package app.image.transcode;

import android.view.View;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import views.ViewRecycleListener;

import java.io.IOException;

/**
 * A {@link ResourceTranscoder} that returns its input unchanged.
 */
public class IdentityTranscoder implements ResourceTranscoder, ViewRecycleListener {
    /**
     * A single stateless instance is enough, since neither transcode nor the listener callbacks
     * keep any data.
     */
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        return toTranscode;
    }

    // Appends the element, mapped through transform when one is given.
    public static final void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        CharSequence charSequence;
        // A null appendable throws here, before anything is appended.
        Intrinsics.checkNotNull(appendable, "<this>");
        if (transform != null) {
            // When a transform is given, its result must be a CharSequence or null; any other type
            // throws ClassCastException at the cast.
            element = transform.invoke(element);
            charSequence = (CharSequence) element;
        } else {
            // Without a transform, null and CharSequence elements are appended as they are, a
            // Character is appended as a single char, and anything else goes through
            // String.valueOf. Example: the Integer 42 is appended as the text 42, and a null
            // element reaches append as null, which Appendable writes as the text null.
            if (element == null ? false : !(element instanceof CharSequence)) {
                if (element instanceof Character) {
                    appendable.append(((Character) element).charValue());
                    return;
                } else {
                    charSequence = String.valueOf(element);
                }
            } else {
                charSequence = (CharSequence) element;
            }
        }
        appendable.append(charSequence);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onViewRecycled(View view) {
    }
}
