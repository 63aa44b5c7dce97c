/*
 * Shows every AppLanguage in a selectable list inside a dialog stretched to full width,
 * preselecting the entry whose locale string matches currentLocale. setupContent builds the
 * binding, adapter and button listeners in one pass, so currentLocale must be set before it runs.
 */
package com.zalnotec.supernote.colornotes.ui.feature.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.button.MaterialButton;

import app.model.AppLanguage;
import app.ui.delegate.LanguageDelegate;
import app.ui.hilt.ClickHandler;
import app.ui.callbacks.FragmentClickListener;
import ui.dialog.CallbackDialog;
import databinding.DialogChangeLanguageBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A dialog fragment that allows the user to select an app language.
 */
public class LanguageDialogFragment extends CallbackDialog<LanguageDialogFragment.LanguageSelectListener> {
    public static final int DEFAULT_INDEX = 0;
    public DialogChangeLanguageBinding binding;
    public ItemAdapter<LanguageDelegate> adapter;
    /**
     * Compared by toString against each language's getLocate(); it must be non-null when
     * setupContent runs, or the comparison throws.
     */
    public Locale currentLocale;

    public LanguageDialogFragment() {
        super(R.layout.dialog_change_language);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Set dialog to full width with wrap content height
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Checks cancel, save and the recycler view in that order. id tracks the view being checked,
     * so the throw at the end names the first absent ID.
     */
    @Override
    public final void setupContent() {
        View view = requireView();
        int id = R.id.buttonCancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonCancel);
        if (buttonCancel != null) {
            id = R.id.buttonSave;
            MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonSave);
            if (buttonSave != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    // Bind views
                    binding = new DialogChangeLanguageBinding((FrameLayout) view, buttonCancel, buttonSave,
                            recyclerView);

                    // Initialize language list and find the index of the current language
                    ArrayList<LanguageDelegate> languages = new ArrayList<>();
                    // -1 marks no match; the loop keeps going after a match, so if several
                    // languages match, the last one wins. For example, a match on the third value
                    // gives currentIndex 2.
                    int currentIndex = -1;
                    int i = 0;
                    for (AppLanguage language : AppLanguage.values()) {
                        languages.add(new LanguageDelegate(language));
                        if (language.getLocate().toString().equals(currentLocale.toString())) {
                            currentIndex = i;
                        }
                        i++;
                    }

                    // Initialize adapter with its selection mode and click handler
                    adapter = new ItemAdapter<>(languages, false);
                    // The selection mode and click handler are set before the initial select call
                    // below.
                    adapter.mode = 1;
                    adapter.setClickHandler(new ClickHandler(this, 1));

                    // Set default selection if a valid index is found
                    if (currentIndex != -1) {
                        // Skipped when nothing matched, which leaves no row selected.
                        adapter.select(currentIndex);
                    }

                    binding.recyclerView.setAdapter(adapter); // Assign adapter to the RecyclerView
                    binding.buttonCancel.setOnClickListener(new FragmentClickListener(this, 2)); // Set cancel button click listener
                    binding.buttonSave.setOnClickListener(new app.dortetor.FragmentClickListener(this, 1)); // Set save button click listener
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(AppLanguage language);
    }
}
