/*
 * Holds the root and the two action texts of the archive screen's selection bar, delete and
 * unarchive. It is filled through its constructor with views found elsewhere; it has no inflate or
 * view lookup of its own.
 */
package com.zalnotec.supernote.colornotes.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/layout_archive_button_menu.xml (the selection bar included as flButtonMenu in
 * fragment_archive).
 */
public final class FlButtonMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView btnDelete;
    public final MaterialTextView btnUnArchive;

    public FlButtonMenuBinding(ConstraintLayout root, MaterialTextView btnDelete,
            MaterialTextView btnUnArchive) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnUnArchive = btnUnArchive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
