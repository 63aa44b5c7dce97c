/*
 * Startup for the application: it wires in-app billing, locale handling and ads into static
 * holders before any activity runs. onCreate publishes the instance, installs a global RxJava
 * error handler, builds the IAP helper, and copies the SKU lists into BillingManager. It then
 * creates a BillingClient and starts its service connection inline, reporting the outcome to
 * BillingManager's state listener. Next it links the purchase listener and runs
 * setupLocaleLingver, which builds the single LocaleManager and registers its callbacks. The ads
 * SDK and the open-ad helper start last.
 */
package com.zalnotec.supernote.colornotes;

import app.di.BaseApplication;
import app.di.OnboardingRedirectCheck;
import app.di.ThrowableIgnorer;

import billing.BillingBroadcastReceiver;
import billing.BillingClient;
import billing.BillingResponseCode;
import billing.BillingResult;
import billing.BillingServiceConnection;
import billing.BillingStateListener;

import broadcast.ReceiverHolder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.zzb;
import com.ji.adshelper.ads.OpenAdsHelper;
import com.ji.adshelper.biling.IapHelperImpl;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Locale;

import locale.ActivityLocaleHandler;
import locale.ConfigurationLocaleHandler;
import locale.LocaleActivityCallbacks;
import locale.LocaleComponentCallbacks;
import locale.LocaleManager;
import locale.LocaleUpdater;

import prefs.PreferenceStore;

import purchases.IapManager;
import purchases.SkuConfig;

import app.sync.SyncManager;
import app.sync.TodoRepository;

import app.billing.BillingManager;
import app.billing.PurchasesUpdatedListener;
import app.platform.PlatformChecks;

import app.util.Preconditions2;

public class App extends BaseApplication {

    /**
     * Assigned first thing in onCreate; it stays null until then.
     */
    public static App instance;
    /**
     * onCreate leaves this false; it is read and written through isInitialized and setInitialized
     * below.
     */
    public boolean initialized = false;
    /**
     * Created at the end of onCreate, after MobileAds.initialize, with its open-ad check attached
     * right after construction.
     */
    public OpenAdsHelper openAdsHelper;
    public SyncManager localeHolder;
    public TodoRepository storage;
    public PreferenceStore prefs;


    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // Installed before any other setup, so RxJava errors raised during the rest of startup go
        // to ThrowableIgnorer instead of the default, which hands undeliverable errors to the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(new ThrowableIgnorer());

        Context applicationContext = getApplicationContext();
        // One helper instance is shared by IapManager and PlatformChecks, so both work against the
        // same billing object.
        IapManager.iapHelper = new IapHelperImpl(applicationContext);
        PlatformChecks.billingRepository = IapManager.iapHelper;

        // BillingManager receives the same list references SkuConfig holds, not copies.
        List<String> inAppSkus = SkuConfig.nonConsumableSkus;
        List<String> consumableSkus = SkuConfig.consumableSkus;
        List<String> subscriptionSkus = SkuConfig.subscriptionSkus;
        BillingManager.inAppSkus = inAppSkus;
        BillingManager.consumableSkus = consumableSkus;
        BillingManager.subscriptionSkus = subscriptionSkus;
        BillingManager.publicKey = "YOUR_BASE64_PUBLIC_KEY";

        Context billingContext = getApplicationContext();
        // The listener is read from BillingManager, not created here, so it must already be set
        // when onCreate runs; if it is null, startup stops with IllegalArgumentException.
        PurchasesUpdatedListener purchasesUpdatedListener = BillingManager.purchasesUpdatedListener;
        if (billingContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The client is published in BillingManager before the connection attempt starts.
        BillingClient billingClient = new BillingClient(true, billingContext, purchasesUpdatedListener);
        BillingManager.billingClient = billingClient;
        BillingStateListener stateListener = BillingManager.billingClientStateListener;
        // Connection state: 0 disconnected, 1 connecting, 3 closed
        connect:
        {
            // The labeled block lets a successful bind leave early with break connect, skipping
            // the callback at its end; in that case the state listener has been handed to
            // BillingServiceConnection instead. Every other branch assigns setupResult and reaches
            // onBillingSetupFinished.
            BillingResult setupResult;
            // A ready, connecting or closed client gets a status code at once; any other state
            // falls to the else branch, which starts a new bind.
            if (billingClient.isReady()) {
                zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = BillingResponseCode.SERVICE_CONNECTED;
            } else if (billingClient.connectionState == 1) {
                zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.");
                setupResult = BillingResponseCode.CONNECTION_IN_PROGRESS;
            } else if (billingClient.connectionState == 3) {
                zzb.zzo("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                setupResult = BillingResponseCode.CLIENT_CLOSED;
            } else {
                // Marked connecting before registering and binding, so a second start during this
                // attempt hits the CONNECTION_IN_PROGRESS branch.
                billingClient.connectionState = 1;
                ReceiverHolder receiverHolder = billingClient.receiverHolder;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) receiverHolder.receiver;
                Context receiverContext = (Context) receiverHolder.context;
                // The registered flag keeps the same receiver from being registered twice for this
                // client.
                if (!receiver.registered) {
                    receiverContext.registerReceiver((BillingBroadcastReceiver) receiver.holder.receiver, filter);
                    receiver.registered = true;
                }
                zzb.zzn("BillingClient", "Starting in-app billing setup.");
                billingClient.serviceConnection = new BillingServiceConnection(billingClient, stateListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is examined. It must belong to
                // com.android.vending and have a non-null class name, otherwise the attempt fails.
                List<ResolveInfo> services = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                            // A false return means the system refused the bind; that path logs the
                            // blocked message and drops into the failure handling below.
                            if (billingClient.context.bindService(bindIntent, billingClient.serviceConnection,
                                    Context.BIND_AUTO_CREATE)) {
                                zzb.zzn("BillingClient", "Service was bonded successfully.");
                                break connect;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        zzb.zzo("BillingClient", message);
                    }
                }
                // This is reached when no service matches, serviceInfo is null, the package
                // differs or the bind is refused. The state goes back to 0 so a later start takes
                // the else branch again, and the listener receives BILLING_UNAVAILABLE.
                billingClient.connectionState = 0;
                zzb.zzn("BillingClient", "Billing service unavailable on device.");
                setupResult = BillingResponseCode.BILLING_UNAVAILABLE;
            }
            stateListener.onBillingSetupFinished(setupResult);
        }

        BillingManager.purchaseListener = IapManager.purchaseListener;

        // Runs once per process: a second call throws because LocaleManager.instance is already
        // set.
        setupLocaleLingver();

        // The ads SDK is started before OpenAdsHelper is built.
        MobileAds.initialize(this);
        openAdsHelper = new OpenAdsHelper(this);
        openAdsHelper.openAdCheck = new OnboardingRedirectCheck(this);
    }

    /**
     * Builds the locale manager on a preference store that defaults to English and hooks it into
     * activity and configuration callbacks. It applies the resolved locale to this context and the
     * application context, then publishes the manager and the ad unit IDs into static fields.
     */
    private void setupLocaleLingver() {
        Locale defaultLocale = Locale.ENGLISH;
        PreferenceLocaleStore store = new PreferenceLocaleStore(this, defaultLocale, 4);
        // The guard runs before any callback is registered, so a duplicate call fails without
        // adding extra callbacks.
        if (LocaleManager.instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        LocaleUpdater localeUpdater = new LocaleUpdater();
        LocaleManager localeManager = new LocaleManager(store, localeUpdater);
        ActivityLocaleHandler activityHandler = new ActivityLocaleHandler(localeManager);
        registerActivityLifecycleCallbacks(new LocaleActivityCallbacks(activityHandler));
        ConfigurationLocaleHandler configurationHandler = new ConfigurationLocaleHandler(localeManager, this);
        registerComponentCallbacks(new LocaleComponentCallbacks(configurationHandler));
        Locale locale;
        // Following the system picks the manager's system locale, otherwise the stored one; either
        // way it is written back to the store before being applied.
        if (store.isFollowingSystemLocale()) {
            locale = localeManager.systemLocale;
        } else {
            locale = store.getLocale();
        }
        store.persistLocale(locale);
        LocaleUpdater.applyLocale(this, locale);
        Context appContext = getApplicationContext();
        // getApplicationContext can return this same object; the second apply runs only when it is
        // a different context, avoiding a repeated update.
        if (appContext != this) {
            LocaleUpdater.applyLocale(appContext, locale);
        }

        // Set last, after callbacks and the first apply, so a non-null instance marks completed
        // setup and arms the guard above.
        LocaleManager.instance = localeManager;

        String bannerId = getString(R.string.banner_ad_unit_id);
        String nativeId = getString(R.string.goc_ad_unit_id);
        String interstitialId = getString(R.string.ad_unit_id);
        String rewardedId = getString(R.string.reward_ad_unit_id);
        String openAdId = getString(R.string.open_ad_unit_id);
        Preconditions2.extraText1 = bannerId;
        Preconditions2.extraText2 = nativeId;
        Preconditions2.extraText3 = interstitialId;
        Preconditions2.extraText4 = openAdId;
    }

    /** {@code initialized} as Kotlin callers name it ({@code isInitialized}). */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * onCreate never calls this, so the flag stays false until some caller does.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

}
