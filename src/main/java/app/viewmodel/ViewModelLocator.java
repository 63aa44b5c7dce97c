package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Looks up a screen's view model through the screen's default factory, which for a Hilt activity
 * or fragment is the one ViewModelFactories builds.
 */
public final class ViewModelLocator {

    private ViewModelLocator() {
    }

    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }
}
