package com.zalnotec.supernote.colornotes.ui.feature.export;

/**
 * The {@link ChangeOrderDialog} under the name its OLDEST button (app.ui.FragmentClickListener,
 * kind 1) uses. The dialog the export screen shows is an {@link ExportSortDialog}, which is one.
 */
public class SortOrderDialog extends ChangeOrderDialog {
}
