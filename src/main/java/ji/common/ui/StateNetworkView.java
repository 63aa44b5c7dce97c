package ji.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Shows the load state of a list screen over the list: a progress bar while loading, a message
 * when there is nothing to show, and a message with a retry button after an error. On SUCCESS the
 * view is gone, so the list underneath takes the touches.
 * <p>
 * Retrying (the button, or pulling down) calls {@link #onRetry} with the state retried from.
 */
public class StateNetworkView extends FrameLayout {

    /** The states in this order: code compares ordinals, LOADING being 0. */
    public enum NetworkState {
        LOADING, SUCCESS, ERROR, EMPTY
    }

    public NetworkState state;

    /** Reloads the screen; it gets the state the retry started from, its result is ignored. */
    public Function1 onRetry;

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;

    public StateNetworkView(Context context) {
        this(context, null);
    }

    public StateNetworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_state_network, this, true);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        loadingView = findViewById(R.id.stateLoading);
        emptyView = findViewById(R.id.stateEmpty);
        errorView = findViewById(R.id.stateError);
        findViewById(R.id.stateRetry).setOnClickListener(v -> retry());
        swipeRefreshLayout.setOnRefreshListener(this::onPulled);
        // Hidden until a screen reports its first state.
        setState(NetworkState.SUCCESS);
    }

    /** Shows the view for the state; SUCCESS hides this view. Ends a pull-to-refresh. */
    public void setState(NetworkState state) {
        this.state = state;
        swipeRefreshLayout.setRefreshing(false);
        loadingView.setVisibility(state == NetworkState.LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(state == NetworkState.EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(state == NetworkState.ERROR ? VISIBLE : GONE);
        setVisibility(state == NetworkState.SUCCESS ? GONE : VISIBLE);
        // The screen's list beside this view gives way to it: a load that finds nothing leaves
        // the earlier rows in the list, which must not show as if they matched.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                if (sibling instanceof MultiItemRecyclerView) {
                    sibling.setVisibility(state == NetworkState.SUCCESS ? VISIBLE : GONE);
                }
            }
        }
    }

    /**
     * Switches to LOADING and calls onRetry with the state it left; nothing happens while a
     * pull-to-refresh or a load is running.
     */
    public void retry() {
        if (swipeRefreshLayout.isRefreshing() || state == NetworkState.LOADING) {
            return;
        }
        NetworkState from = state;
        setState(NetworkState.LOADING);
        if (onRetry != null) {
            onRetry.invoke(from);
        }
    }

    private void onPulled() {
        // The pull spinner stands for the load, so the state only changes with its result.
        if (onRetry == null || state == NetworkState.LOADING) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        onRetry.invoke(state);
    }

    /** The child view with the id, for the callers that look children up by id. */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
