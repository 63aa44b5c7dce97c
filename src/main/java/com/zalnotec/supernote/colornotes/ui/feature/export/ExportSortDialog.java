package com.zalnotec.supernote.colornotes.ui.feature.export;

/**
 * The sort dialog of the export screen: a {@link ChangeOrderDialog} (through
 * {@link SortOrderDialog}) under the name the export classes use. Its sort buttons report to
 * {@link #listener}; {@link #viewModel} is the current order, marked when the dialog opens.
 */
public class ExportSortDialog extends SortOrderDialog {
}
