/*
 * Runs the launch screen. It gathers ad consent and starts ad setup once consent allows requesting
 * ads. It refreshes the purchase flag from billing and fetches remote config. It moves on only
 * after both the 5-second timer and the consent flow have finished: each side checks the other's
 * flag, so whichever ends second triggers navigation. Atomic guards keep ad setup and navigation
 * to a single run each.
 */
package com.solvenor.postermaker.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ads.AdsInitializer;
import ads.ConsentHelper;
import app.binding.SplashBinding;
import prefs.PurchasePrefs;
import billing.PurchaseStore;

import com.lanbenix.adsmodule.AdsConfig;
import com.lanbenix.languagepicker.activity.LanguageActivity;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.solvenor.postermaker.activity.iap.MyBaseBillingActivity;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.activity.main.MainMenuActivity;
import com.solvenor.postermaker.activity.onboarding.OnboardingActivity;
import com.solvenor.postermaker.utils.AppConfig;
import com.solvenor.postermaker.utils.AppPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import androidx.core.app.TaskStackBuilder;

public class SplashActivity extends MyBaseBillingActivity {

    public static final String CLASS_NAME = SplashActivity.class.getName();

    public SplashBinding binding;
    public ConsentHelper adHelper;
    public boolean isResumed = true;
    /**
     * Set on the first loadAds call, so the consent callback and the canRequestAds check in
     * onCreate start ads only once, even if both fire.
     */
    public AtomicBoolean adLoadStarted = new AtomicBoolean(false);
    public boolean timeoutReached = false;
    /** Runs the 5-second timer; its callback is dropped when this screen is destroyed. */
    public Handler timeoutHandler;
    public ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLanguagePickerResult(result));
    /**
     * Keeps navigateNext to one run even if onTimeout and onConsentFinished both find the other's
     * flag already set.
     */
    public AtomicBoolean navigationStarted = new AtomicBoolean(false);

    @Override
    public void onBillingError(int resultCode, @NonNull String errorMessage) {
        super.onBillingError(resultCode, errorMessage);
        // Clears the in-memory flag that onCreate took from the cached preference; the stored
        // preference is left as it was.
        AdsConfig.isPremium = false;
    }

    @Override
    public void onBillingConnected() {
        // Update pro purchase status
        AdsConfig.isPremium = hasPurchasedProduct();
        // Persisted so the next launch's onCreate can set AdsConfig.isPremium before billing
        // connects again.
        PurchasePrefs.setPurchased(this, hasPurchasedProduct());
        getProductDetailsMap().observe(this, PurchaseStore.INSTANCE::setProducts);
    }

    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        // With XML defaults in place, the reads in applyRemoteConfig still return values when the
        // fetch fails.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The listener is bound to this activity, so values are applied only if the fetch
        // completes while the activity is still started.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> applyRemoteConfig(remoteConfig, task));
    }

    public final void loadAds() {
        if (adLoadStarted.getAndSet(true)) {
            return;
        }
        // The fourth argument is true only while no language has been chosen, which are the same
        // runs on which navigateNext opens the language picker.
        AdsInitializer.INSTANCE.initialize(
                getApplicationContext(),
                false,
                true,
                !AppPreferences.getInstance(this).isSelectedLanguage(),
                (name, value) -> {
                    return Unit.INSTANCE;
                }
        );

    }

    public final void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, Task<Boolean> task) {
        // The task's success is not checked, so after a failed fetch these reads give previously
        // activated or default values.
        long variant = remoteConfig.getLong("banner_main_ui_variant");
        AppPreferences.getInstance(this).setMainUiVariantKey(variant);
        AppConfig.getInstance().showDiscount = remoteConfig.getBoolean("show_discount_2024");
    }

    public final void onLanguagePickerResult(ActivityResult result){
        // The result code is ignored, so a confirmed or backed-out picker both lead to the main
        // menu stack with onboarding added.
        startMainMenu(true);
    }

    /**
     * Fires 5000 ms after onCreate. If consent finishes at 1.2 s, navigation happens here at 5 s.
     * If consent finishes at 7 s, the consent callback navigates at 7 s because timeoutReached is
     * already true.
     */
    public final void onTimeout() {
        timeoutReached = true;
        if (adHelper.isConsentFinished()) {
            navigateNext();
        }
    }

    /** The paywall opens over the main menu on every start while the user is not premium. */
    public boolean shouldShowProPurchase() {
        return true;
    }

    public final void startMainMenu(boolean fromLanguagePicker) {
        Intent intentMainMenu = new Intent(this, MainMenuActivity.class);
        // Intents are added in this order: main menu; then pro purchase, if not purchased and
        // shouldShowProPurchase allows it; then onboarding, when coming from the language picker.
        // v() is called only once all of them have been added.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addParentStack(MainMenuActivity.class);
        taskStackBuilder.addNextIntent(intentMainMenu);
        if (!AdsConfig.isPremium && shouldShowProPurchase()) {
            Intent intentProPurchase = new Intent(SplashActivity.this, ProPurchaseActivity.class);
            taskStackBuilder.addNextIntent(intentProPurchase);
        }
        if (fromLanguagePicker) {
            Intent intentOnboarding = new Intent(SplashActivity.this, OnboardingActivity.class);
            taskStackBuilder.addNextIntent(intentOnboarding);
        }
        taskStackBuilder.startActivities();
        finish();
    }

    public final void navigateNext() {
        if (navigationStarted.getAndSet(true)) {
            return;
        }

        // The null check matters because onDestroy clears languageLauncher; without a launcher,
        // the main menu path is taken.
        if (!AppPreferences.getInstance(this).isSelectedLanguage() && languageLauncher != null) {
            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
            languageLauncher.launch(intent);
        } else {
            startMainMenu (false);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached from the last billing connection and used until onBillingConnected or
        // onBillingError replaces it.
        AdsConfig.isPremium = PurchasePrefs.isPurchased(this);
        adHelper = ConsentHelper.getInstance(this);
        adHelper.gatherConsent(this, "D64227EFB57010B710E08FD3CA4646CD", new ConsentHelper.ConsentCallback() {
            @Override
            public void onConsentFinished() {
                if (timeoutReached) {
                    navigateNext();
                }
            }

            @Override
            public void onCanRequestAds() {
                loadAds();
            }
        });
        // Consent from an earlier session may already allow ads; the adLoadStarted guard then
        // absorbs a later onCanRequestAds call.
        if (adHelper.canRequestAds()) {
            loadAds();
        }
        binding.progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        if (!AppPreferences.getInstance(getApplicationContext()).hasAlwaysPortrait()) {
            AppPreferences.getInstance(getApplicationContext()).setAlwaysPortrait(false);
        }

        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(() -> onTimeout(), 5000);

        // Back presses are ignored while the splash screen is shown
        getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });

        fetchRemoteConfig();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recreated screen posts its own timer, so this one must not navigate from here.
        timeoutHandler.removeCallbacksAndMessages(null);

        languageLauncher = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public View createContentView() {
        binding = SplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
