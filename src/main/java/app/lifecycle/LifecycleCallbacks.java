package app.lifecycle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Back press handling for the list screens.
 */
public final class LifecycleCallbacks {

    private LifecycleCallbacks() {
    }

    /**
     * Runs onBack instead of the default back action while the fragment's view exists. Call it
     * once the view has been created.
     */
    public static void register(Fragment fragment, final Runnable onBack) {
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBack.run();
                    }
                });
    }
}
