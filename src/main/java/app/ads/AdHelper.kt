/*
 * Shows banner, native and interstitial ads, or hides their containers or cancels when ads are
 * skipped. Banner and native ads are also hidden when no network is available. Banner requests go
 * through AdSizeApplier and native requests through an AdLoader. Interstitials are looked up in
 * AdSizeApplier.interstitials by the caller's hashCode, so a fragment or activity must load one
 * through loadInterstitialAd before showInterstitialAd can find it.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.Preconditions2
import app.ads.AdSizeApplier
import utils.CollectionUtils
import app.util.FullScreenCallback
import app.platform.PlatformChecks
import app.util.TemplateAdListener
import app.util.TemplateAdLoadedListener
import com.zalnotec.supernote.colornotes.App
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.ji.adshelper.view.TemplateView

object AdHelper {
    @JvmStatic
    fun loadBannerAd(
        context: Context,
        container: FrameLayout,
        bannerLayout: FrameLayout
    ) {
        if (PlatformChecks.shouldSkipAds()) {
            bannerLayout.visibility = View.GONE
            return
        }
        if (!CollectionUtils.isNetworkAvailable(context)) {
            bannerLayout.visibility = View.GONE
            return
        }

        if (!PlatformChecks.shouldSkipAds()) {
            bannerLayout.visibility = View.VISIBLE
            // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
            // 392.
            val displayMetrics = context.resources.displayMetrics
            // Adaptive banner sized to the screen width in dp
            AdSizeApplier.loadBanner(
                container,
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    context,
                    (displayMetrics.widthPixels / displayMetrics.density).toInt()
                )
            )
        }
    }

    @JvmStatic
    fun loadNativeAd(
        context: Context,
        adContainer: FrameLayout,
        adView: TemplateView
    ) {
        if (PlatformChecks.shouldSkipAds()) {
            adContainer.visibility = View.GONE
            return
        }
        if (!CollectionUtils.isNetworkAvailable(context)) {
            adContainer.visibility = View.GONE
            return
        }

        if (!PlatformChecks.shouldSkipAds()) {
            adContainer.visibility = View.VISIBLE
            // The loaded native ad goes to TemplateAdLoadedListener and load events go to
            // TemplateAdListener, each given the container and template view.
            val loader = AdLoader.Builder(adContainer.context, Preconditions2.extraText2)
                .forNativeAd(TemplateAdLoadedListener(adContainer, adView))
                .withAdListener(TemplateAdListener(adContainer, adView))
                .build()
            loader.loadAd(AdRequest.Builder().build())
        }
    }

    // show, load interstitials
    @JvmStatic
    fun showInterstitialAd(
        callback: AdSizeApplier.DismissCallback,
        context: Any?,
        isGatingInterstitial: Boolean
    ) {
        if (PlatformChecks.shouldSkipAds()) {
            callback.onCancelled()
            return
        }

        App.instance.isInitialized = true

        // Both branches below report through this wrapper rather than through the raw callback.
        val listener = ForwardingDismissCallback(callback)
        // Keyed by context.hashCode(), so only an ad stored for this same object is found; a null
        // context hashes to 0.
        val interstitialAd =
            AdSizeApplier.interstitials[context.hashCode()]

        if (interstitialAd != null) {
            interstitialAd.fullScreenContentCallback =
                FullScreenCallback(
                    listener,
                    context,
                    isGatingInterstitial
                )

            // Only a Fragment's host activity or a FragmentActivity can show the ad; for any other
            // context nothing is shown and no callback is invoked here.
            val activity = when (context) {
                is Fragment -> context.activity
                is FragmentActivity -> context
                else -> null
            }
            activity?.let { interstitialAd.show(it) }
        } else {
            // With no cached ad, the caller is released at once and a load is started for the next
            // call.
            listener.onDismissed()
            AdSizeApplier.loadInterstitial(context, null)
        }
    }

    @JvmStatic
    fun <T> loadInterstitialAd(context: T) {
        if (PlatformChecks.shouldSkipAds()) {
            return
        }

        // This pairs with showInterstitialAd, which looks the ad up by the same context's
        // hashCode.
        AdSizeApplier.loadInterstitial(context, null)
    }
}
