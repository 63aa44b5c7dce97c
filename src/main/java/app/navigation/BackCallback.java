package app.navigation;

import com.zalnotec.supernote.colornotes.ui.feature.policy.PolicyFragment;

/**
 * The privacy policy screen's injector, called once from its base on first attach.
 */
public interface BackCallback {

    void injectPolicyFragment(PolicyFragment fragment);
}
