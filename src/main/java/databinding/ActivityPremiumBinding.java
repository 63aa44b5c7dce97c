/*
 * Holds final references to the views of the premium purchase screen, each handed in through the
 * constructor and never reassigned. There is no inflate or bind factory here, so whoever builds it
 * must look the views up and pass them in. Callers reach the price labels, purchase buttons and
 * groups as plain fields, and getRoot gives the scroll view that wraps the screen.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_premium.xml: the views the code reads, by their ids.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    public final NestedScrollView root;
    public final AppCompatImageView buttonClose;
    public final LinearLayout buttonFreeTrial;
    public final CardView buttonLifeTime;
    public final LinearLayout buttonManager;
    public final CardView buttonMonthly;
    public final TextView buttonRestore;
    public final CardView buttonYearly;
    /**
     * Both fields are ConstraintLayout Groups, so setting a group's visibility shows or hides
     * every view it references at once.
     */
    public final Group groupItems;
    public final Group groupPurchaseSuccess;
    public final RecyclerView recyclerViewUnlockFeature;
    public final TextView tvLifeTimePrice;
    public final TextView tvMonthlyPrice;
    public final TextView tvPurchaseState;
    public final TextView tvSaleYearly;
    public final TextView tvStartFreeTrial;
    public final TextView tvYearlyPrice;
    public final TextView tvYearlyPrice2;
    public final TextView tvYearlyRawPrice;

    /**
     * Arguments are assigned by position. The three CardViews, two LinearLayouts and eight
     * TextViews share types, so passing two of them in swapped order still compiles but binds each
     * field to the other view.
     */
    public ActivityPremiumBinding(NestedScrollView root, AppCompatImageView buttonClose,
            LinearLayout buttonFreeTrial, CardView buttonLifeTime, LinearLayout buttonManager,
            CardView buttonMonthly, TextView buttonRestore, CardView buttonYearly, Group groupItems,
            Group groupPurchaseSuccess, RecyclerView recyclerViewUnlockFeature,
            TextView tvLifeTimePrice, TextView tvMonthlyPrice, TextView tvPurchaseState,
            TextView tvSaleYearly, TextView tvStartFreeTrial, TextView tvYearlyPrice,
            TextView tvYearlyPrice2, TextView tvYearlyRawPrice) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.buttonFreeTrial = buttonFreeTrial;
        this.buttonLifeTime = buttonLifeTime;
        this.buttonManager = buttonManager;
        this.buttonMonthly = buttonMonthly;
        this.buttonRestore = buttonRestore;
        this.buttonYearly = buttonYearly;
        this.groupItems = groupItems;
        this.groupPurchaseSuccess = groupPurchaseSuccess;
        this.recyclerViewUnlockFeature = recyclerViewUnlockFeature;
        this.tvLifeTimePrice = tvLifeTimePrice;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvPurchaseState = tvPurchaseState;
        this.tvSaleYearly = tvSaleYearly;
        this.tvStartFreeTrial = tvStartFreeTrial;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvYearlyPrice2 = tvYearlyPrice2;
        this.tvYearlyRawPrice = tvYearlyRawPrice;
    }

    /**
     * The return type is narrowed to NestedScrollView, so callers get the scroll view without a
     * cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
