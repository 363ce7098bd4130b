/*
 * Application class that keeps the application context in a static field, sets up Firebase, starts
 * fetching the asset template pack and installs Play Integrity App Check. On each lifecycle start
 * it checks the current activity and either sets AdsApplication's app-open-ad skip flag or defers
 * to the parent's onStart.
 */
package com.solvenor.postermaker.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.LifecycleOwner;

import com.lanbenix.adsmodule.AdsApplication;
import com.lanbenix.languagepicker.activity.LanguageActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solvenor.postermaker.activity.ArtImagePickerActivity;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.activity.SplashActivity;
import com.solvenor.postermaker.utils.AssetTemplateHelper;

import androidx.annotation.NonNull;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;

import androidx.multidex.MultiDex;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.solvenor.postermaker.utils.preparelocaldata.PrepareLocalDataWork;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class App extends AdsApplication implements androidx.work.Configuration.Provider {
    /**
     * Set in onCreate, so it is null before then, for example during attachBaseContext.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        String language = LanguageActivity.Companion.savedLanguage(this);
        if (language != null) {
            LanguageActivity.Companion.apply(this, language);
        }

        // Initialises the default Firebase app only when none exists yet, so a process that
        // already has one is left as it is.
        if (FirebaseApp.getApps(getAppContext()).isEmpty()) {
            FirebaseApp.initializeApp(getAppContext());
        }

        RxJavaPlugins.setErrorHandler(App::logErrorMessage);
        new ANRWatchDog(10_000)
                .setIgnoreDebugger(false)
                .setReportMainThreadOnly()
                .setANRListener(App::logException)
                .start();

        AssetTemplateHelper.getTemplateHelper(this).fetchTemplatePack(null);
        // Copies the bundled templates into app storage, once per install.
        WorkManager.getInstance(this).enqueueUniqueWork("prepare_local_data", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.from(PrepareLocalDataWork.class));

        initFirebase();
    }


    /**
     * Passed to RxJavaPlugins.setErrorHandler in onCreate. It only writes the message to the
     * Crashlytics log, so a throwable whose message is null is dropped without any record.
     */
    public static void logErrorMessage(Throwable t)  throws Throwable {
        if (t.getMessage()!= null) {
            FirebaseCrashlytics.getInstance().log(t.getMessage());
        }
    }

    /**
     * Prints the stack trace first, so the error still reaches the console if Crashlytics fails.
     * Any Exception thrown while recording is caught and printed, so this callback does not throw
     * it back out.
     */
    public static void logException(ANRError e) {
        e.printStackTrace();
        try {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public final void initFirebase(){
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance());
    }

    /**
     * Only ORIENTATION_LANDSCAPE gives true. Portrait, square and undefined all give false.
     */
    public final boolean isLandscape(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return true;
            default:
                return false;
        }
    }

    // Splash, landscape poster design and art picker screens only set the skip flag
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (currentActivity instanceof SplashActivity) {
            skipAppOpenAd = true;
        } else if (currentActivity instanceof PosterDesignActivity && isLandscape(currentActivity)) {
            // A PosterDesignActivity shown in portrait does not match this branch and falls
            // through to the parent's onStart.
            skipAppOpenAd = true;
        } else if (currentActivity instanceof ArtImagePickerActivity) {
            skipAppOpenAd = true;
        } else {
            // This method only ever sets skipAppOpenAd to true and never back to false.
            super.onStart(owner);
        }
    }



    /** WorkManager starts on first use with the default configuration. */
    @NonNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
}
