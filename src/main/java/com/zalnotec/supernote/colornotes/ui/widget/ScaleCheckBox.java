package com.zalnotec.supernote.colornotes.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box of the check item previews and the calendar's task rows; it is an
 * AppCompatCheckBox, declared under its own name in the layouts.
 */
public class ScaleCheckBox extends AppCompatCheckBox {

    public ScaleCheckBox(Context context) {
        super(context);
    }

    public ScaleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
