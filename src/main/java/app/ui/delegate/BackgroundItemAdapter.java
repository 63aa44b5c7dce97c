/*
 * Shows one background choice in a selectable list. Creation looks up four child views by id,
 * wraps them in an ItemBackgroundBinding and a holder, and fails with the resource name of the
 * first child that is missing. Binding takes the LockedPath's image, shows a lock badge unless
 * PlatformChecks.isUnlocked() passes or the row is among the first four, and shows a check mark
 * from the adapter's selection state. An empty path is the 'none' entry: it shows a placeholder
 * icon instead of an image and never shows the check.
 */
package app.ui.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemBackgroundBinding;
import app.image.ImageLoader;
import app.model.LockedPath;
import app.platform.PlatformChecks;
import androidx.viewbinding.ViewBindings;
import app.holder.BaseViewHolder;

public final class BackgroundItemAdapter extends BaseNoteDelegate {

    /**
     * The single background this delegate renders; its path may be empty, which selects the
     * placeholder branch when bound.
     */
    public LockedPath background;

    public BackgroundItemAdapter(LockedPath background) {
        this.background = background;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false);
        // missingId always holds the id looked up last, so the exception below names the first
        // absent child; for example, if background is found but cardCheck is not, the message
        // carries cardCheck's resource name.
        int missingId = R.id.background;
        AppCompatImageView backgroundView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.background);
        if (backgroundView != null) {
            missingId = R.id.cardCheck;
            CardView cardCheck = (CardView) ViewBindings.findChildViewById(view, R.id.cardCheck);
            if (cardCheck != null) {
                missingId = R.id.cardLock;
                CardView cardLock = (CardView) ViewBindings.findChildViewById(view, R.id.cardLock);
                if (cardLock != null) {
                    missingId = R.id.imageNone;
                    AppCompatImageView imageNone = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageNone);
                    if (imageNone != null) {
                        ItemBackgroundBinding binding = new ItemBackgroundBinding((FrameLayout) view, backgroundView, cardCheck, cardLock, imageNone);
                        return new BackgroundViewHolder(binding, adapter);
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The unlocked flag is true when the platform check passes or the position is 0 to 3; with a
     * locked platform, position 5 passes false and its lock badge is shown.
     */
    @Override
    public void onBindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ((BackgroundViewHolder) holder).bindBackground(background, position, PlatformChecks.isUnlocked() || position < 4, adapter.isSelected(position));
    }

    public static final class BackgroundViewHolder extends BaseViewHolder {

        public ItemBackgroundBinding binding;

        public BackgroundViewHolder(ItemBackgroundBinding binding, ItemAdapter adapter) {
            super(binding.rootView, adapter, false);
            this.binding = binding;
        }

        public void bindBackground(LockedPath background, int position, boolean isUnlocked, boolean isSelected) {
            // Backgrounds after the first four show a lock unless unlocked
            if (isUnlocked || position <= 3) {
                binding.cardLock.setVisibility(View.GONE);
            } else {
                binding.cardLock.setVisibility(View.VISIBLE);
            }
            // TextUtils.isEmpty treats both null and "" as empty, so either form of path takes the
            // placeholder branch.
            if (TextUtils.isEmpty(background.getPath())) {
                binding.imageNone.setVisibility(View.VISIBLE);
                // Resource 0 clears any image a recycled holder still shows from an earlier
                // background.
                binding.background.setImageResource(0);
                binding.cardCheck.setVisibility(View.GONE);
            } else {
                binding.imageNone.setVisibility(View.GONE);
                ImageLoader.load(binding.background, background.getPath(), 0, 0);
                // The check mark can appear only on a real image, never on the placeholder entry.
                binding.cardCheck.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }
        }
    }
}
