package com.zalnotec.supernote.colornotes.ui.feature.export;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zalnotec.supernote.colornotes.R;

import java.util.Calendar;

import app.callbacks.ExportDateSetListener;
import app.callbacks.ExportPremiumCheckRunnable;
import app.callbacks.ExportRunnable;
import app.callbacks.HiltBaseFragment;
import app.callbacks.ScreenActionClickListener;
import app.databinding.FragmentExportBinding;
import app.model.DateFilter;
import app.model.SortOption;
import app.time.DateFormatter;
import app.ui.ActionClickListener;
import app.ui.ArchiveClickListener;
import app.ui.FragmentClickListener2;
import ji.common.ui.ConfirmDialog;
import permission.DeniedCallback;
import permission.GrantedCallback;
import permission.PermissionRequest;

/**
 * Exports all notes of the main list (settings, Export): the order (ExportSortDialog), the date
 * range (FolderSelectDialog; CUSTOM shows a from / to date), then text (ExportUseCase, free) or
 * PDF (ExportObserver behind ExportPremiumCheckRunnable: unpaid users get the premium screen).
 * Both write to Documents/&lt;app name&gt;/ through MediaStore, after the storage permissions;
 * the file can then be opened from a confirm dialog. Notes in no range give "empty_diary".
 */
public class ExportFragment extends HiltBaseFragment<FragmentExportBinding> {
    private static final String DATE_PATTERN = "dd MMM yyyy";

    public ExportViewModel viewModel;

    public ExportFragment() {
        super(R.layout.fragment_export);
    }

    @Override
    public FragmentExportBinding createBinding() {
        return FragmentExportBinding.bind(requireView());
    }

    @Override
    public void setupViews() {
        viewModel = getViewModel(ExportViewModel.class);
        FragmentExportBinding binding = this.binding;
        binding.toolbar.setNavigationOnClickListener(v -> navigateUp());
        binding.buttonSort.setOnClickListener(new ScreenActionClickListener(this, 0));
        binding.buttonDateRange.setOnClickListener(new ActionClickListener(this, 1));
        binding.buttonStartDate.setOnClickListener(v -> pickDate(true));
        binding.buttonEndDate.setOnClickListener(v -> pickDate(false));
        binding.buttonExportTxt.setOnClickListener(new ArchiveClickListener(this, 1));
        binding.buttonExportPdf.setOnClickListener(new FragmentClickListener2(this, 1));

        observe(viewModel.sortOption, option -> binding.tvSort.setText(sortTitle(option)));
        observe(viewModel.dateFilter, filter -> {
            binding.tvDateRange.setText(filter.title);
            binding.layoutCustomDate.setVisibility(filter == DateFilter.CUSTOM ? View.VISIBLE : View.GONE);
        });
        observe(viewModel.startDate, date -> binding.tvStartDate.setText(formatDate(date)));
        observe(viewModel.endDate, date -> binding.tvEndDate.setText(formatDate(date)));
        observe(viewModel.isExporting, exporting -> {
            boolean busy = Boolean.TRUE.equals(exporting);
            binding.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
            binding.buttonExportTxt.setEnabled(!busy);
            binding.buttonExportPdf.setEnabled(!busy);
        });
        observeSingle(viewModel.uriLiveData, this::showExported);
        observeSingle(viewModel.messageLiveData,
                messageId -> Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show());
    }

    /**
     * Runs action once the storage permissions are granted (at once when they already are);
     * a refusal shows a toast.
     */
    public void runWithPermission(Runnable action) {
        PermissionRequest<?> request = new PermissionRequest<>(requireActivity());
        request.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        request.onGranted = new GrantedCallback(action);
        request.onDenied = new DeniedCallback(() -> {
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.error_permission, Toast.LENGTH_SHORT).show();
            }
        });
        request.request();
    }

    /** Exports the chosen notes as a PDF (premium only) or as text, after the permissions. */
    public void startExport(boolean pdf) {
        if (!isRangeValid()) {
            Toast.makeText(requireContext(), R.string.invalid_date_range, Toast.LENGTH_SHORT).show();
            return;
        }
        runWithPermission(pdf ? new ExportPremiumCheckRunnable(this) : new ExportRunnable(this));
    }

    /** Opens the date range choice (FolderSelectDialog). */
    public void selectLocation() {
        new app.callbacks.ActivityActionClickListener(this, 0).onClick(binding.buttonDateRange);
    }

    private void pickDate(boolean isStartDate) {
        Calendar current = (isStartDate ? viewModel.startDate : viewModel.endDate).getValue();
        Calendar calendar = (Calendar) (current != null ? current : Calendar.getInstance()).clone();
        new DatePickerDialog(requireContext(), new ExportDateSetListener(this, calendar, isStartDate),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** A CUSTOM range must not start after it ends. */
    private boolean isRangeValid() {
        if (viewModel.dateFilter.getValue() != DateFilter.CUSTOM) return true;
        Calendar start = viewModel.startDate.getValue();
        Calendar end = viewModel.endDate.getValue();
        return start == null || end == null || dayOf(start) <= dayOf(end);
    }

    private static int dayOf(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static String formatDate(Calendar date) {
        return date == null ? "" : DateFormatter.format(date.getTimeInMillis(), DATE_PATTERN);
    }

    private static int sortTitle(SortOption option) {
        if (option == null || option.getSortType() == null) return R.string.sort_newest;
        switch (option.getSortType()) {
            case AZ:
                return R.string.sort_az;
            case ZA:
                return R.string.sort_za;
            case OLDEST:
                return R.string.sort_oldest;
            default:
                return R.string.sort_newest;
        }
    }

    /** Tells that the file is written and offers to open it. */
    private void showExported(Uri uri) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(requireContext());
        builder.setTitle(R.string.export);
        builder.setMessage(R.string.success);
        builder.setPositiveButton(R.string.open_file);
        builder.action = new ConfirmDialog.Action() {
            @Override
            public void run() {
                openFile(uri);
            }
        };
        builder.build().show(getChildFragmentManager());
    }

    /** Shows the file in an app that views it, with read access; a toast when there is none. */
    private void openFile(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (Exception e) {
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.no_activity_open, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
