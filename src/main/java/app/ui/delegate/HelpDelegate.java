/*
 * Shows one help entry, a question and its answer, each parsed from HTML markup into styled text.
 * onCreateViewHolder inflates the help layout and looks up both text views by id, throwing with
 * the resource name of the first one it fails to find. onBindViewHolder then fills them from the
 * HelpItem held by this delegate.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemHelpBinding;
import app.holder.BaseViewHolder;
import app.item.BaseDelegate;
import app.model.HelpItem;
import app.text.HtmlText;
import androidx.viewbinding.ViewBindings;

public final class HelpDelegate extends BaseDelegate {
    public HelpItem helpItem;

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help, viewGroup, false);
        // missingId is advanced before each lookup, so a null result is reported under the right
        // name; e.g. if tvAnswer is found but tvQuestion is not, the message carries tvQuestion's
        // resource name.
        int missingId = R.id.tvAnswer;
        TextView tvAnswer = (TextView) ViewBindings.findChildViewById(view, R.id.tvAnswer);
        if (tvAnswer != null) {
            missingId = R.id.tvQuestion;
            TextView tvQuestion = (TextView) ViewBindings.findChildViewById(view, R.id.tvQuestion);
            if (tvQuestion != null) {
                return new HelpViewHolder(new ItemHelpBinding((LinearLayout) view, tvAnswer, tvQuestion), itemAdapter);
            }
        }
        // Reached only when a required child is absent, meaning the layout and this binding code
        // disagree; getResourceName turns the id into the package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        HelpViewHolder helpViewHolder = (HelpViewHolder) viewHolder;
        // The field is read at bind time, so replacing helpItem changes what the next bind shows.
        HelpItem helpItem = this.helpItem;
        ((TextView) helpViewHolder.binding.tvQuestion).setText(HtmlText.fromHtml(helpItem.getQuestion()));
        ((TextView) helpViewHolder.binding.tvAnswer).setText(HtmlText.fromHtml(helpItem.getAnswer()));
    }

    public HelpDelegate(HelpItem helpItem) {
        this.helpItem = helpItem;
    }

    public static final class HelpViewHolder extends BaseViewHolder {

        public ItemHelpBinding binding;

        public HelpViewHolder(ItemHelpBinding itemHelpBinding, ItemAdapter itemAdapter) {
            super((LinearLayout) itemHelpBinding.rootView, itemAdapter, false);
            this.binding = itemHelpBinding;
        }
    }
}
