package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnotec.supernote.colornotes.R;

/**
 * View binding of layout/layout_ads.xml, the banner area included as include_ads: the root frame
 * (adContainer, shown or hidden as a whole) and the frame the banner goes into.
 */
public final class AdsBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final FrameLayout bannerContainer;
    /** The banner frame, as NoteObserver names it. */
    public final FrameLayout adFrame;

    public AdsBinding(FrameLayout adContainer, FrameLayout bannerContainer) {
        this.adContainer = adContainer;
        this.bannerContainer = bannerContainer;
        this.adFrame = bannerContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return adContainer;
    }

    /** Binds an inflated layout_ads; throws if a required view is missing. */
    public static AdsBinding bind(View rootView) {
        FrameLayout bannerContainer = require(rootView, R.id.bannerContainer);
        return new AdsBinding((FrameLayout) rootView, bannerContainer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
