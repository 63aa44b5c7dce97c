/*
 * Stands in for PdfDocument under Robolectric, recording text instead of rendering it. startPage
 * adds a page marker to one shared buffer and returns a Page whose canvas appends each drawn text
 * slice. writeTo emits that buffer as UTF-8, so pages appear in the order startPage was called.
 */
package com.zalnotec.supernote.colornotes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric has no PDF writer (PdfDocument is native). This one writes a "%PDF" header and, for
 * each page, the texts drawn on it, one a line, so a test can read back what the pages hold.
 */
@Implements(PdfDocument.class)
public class PdfDocumentShadow {
    /**
     * One buffer for the whole document, begun with the header. Nothing clears it, so writeTo
     * outputs every page started so far.
     */
    private final StringBuilder written = new StringBuilder("%PDF-1.4\n");

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        written.append("page ").append(info.getPageNumber()).append('\n');
        // A real bitmap of the page's size backs the canvas, so drawing calls other than the two
        // text overrides still have a target.
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(),
                Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                // Only the start-to-end slice is recorded, the same range the canvas would draw.
                written.append(text, start, end).append('\n');
            }

            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart,
                    int contextEnd, float x, float y, boolean isRtl, Paint paint) {
                written.append(text, start, end).append('\n');
            }
        };
        // Page has no public constructor, so reflection builds one around the recording canvas.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    /**
     * Nothing to flush, because text is recorded the moment it is drawn.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        out.write(written.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected void close() {
    }
}
