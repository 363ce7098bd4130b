/*
 * Robolectric tests for the app's entry screens: the splash's route on first and later runs, the
 * language picker, the process-lifecycle flag that skips the app-open ad, onboarding paging, the
 * main-menu buttons, the exit prompt, the portrait setting and the privacy page. Each test builds
 * its activities with Robolectric and, where a start matters, reads the shadow's queue of started
 * intents, which startedBy drains. Splash work is timed on the paused main looper, so
 * splashAfterTimeout moves its clock ahead before anything is checked. Preferences are set before
 * the splash is built, because its route depends on them.
 */
package com.solvenor.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.viewpager2.widget.ViewPager2;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.lanbenix.languagepicker.activity.LanguageActivity;
import com.solvenor.postermaker.activity.PrivacyActivity;
import com.solvenor.postermaker.activity.SettingActivity;
import com.solvenor.postermaker.activity.SplashActivity;
import com.solvenor.postermaker.activity.main.MainMenuActivity;
import com.solvenor.postermaker.base.App;
import com.solvenor.postermaker.activity.onboarding.OnboardingActivity;
import com.solvenor.postermaker.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Pops every intent the activity has started, in start order, and returns their target class
     * names; the queue is left empty, so a later call sees only newer starts.
     */
    private static List<String> startedBy(Activity activity) {
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }

    /**
     * Builds and sets up the splash, then moves the main looper clock six seconds ahead so that
     * delayed tasks due in that window, the splash's timed start among them, run before the caller
     * inspects anything.
     */
    private static Activity splashAfterTimeout() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return splash;
    }

    @Test
    public void firstRunPicksLanguageThenStacksOnboardingAndPaywallOverMainMenu() {
        Activity splash = splashAfterTimeout();
        // The picker must be the first start, so it is read on its own before startedBy drains the
        // rest.
        Intent picker = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), picker.getComponent().getClassName());
        // Delivers RESULT_OK for that request as if the picker had returned; the idle that follows
        // runs whatever the splash posted in response.
        shadowOf(splash).receiveResult(picker, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = startedBy(splash);
        assertTrue(started.contains(MainMenuActivity.class.getName()));
        assertTrue(started.contains(OnboardingActivity.class.getName()));
        assertTrue(started.contains("com.solvenor.postermaker.activity.iap.ProPurchaseActivity"));
        // Besides starting the three screens, the splash must finish itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosedBeforeItsTimerEndsStartsNothing() {
        // Marks the language as already chosen so the splash's timer would lead to the main menu;
        // destroying the splash before the timer fires must cancel that start.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedLanguage(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop().destroy();
        // The six seconds pass only after destroy, so any start seen here would come from a timer
        // that outlived the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(startedBy(splash.get()).isEmpty());
    }

    @Test
    public void laterRunGoesToMainMenuWithoutPickerOrOnboarding() {
        // With the language flag set before the splash is built, neither the picker nor onboarding
        // may appear.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedLanguage(true);
        List<String> started = startedBy(splashAfterTimeout());
        assertTrue(started.contains(MainMenuActivity.class.getName()));
        assertFalse(started.contains(LanguageActivity.class.getName()));
        assertFalse(started.contains(OnboardingActivity.class.getName()));
    }

    @Test
    public void chosenLanguageIsSavedAndApplied() {
        Activity picker = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The picker's content view is the list itself, so it is the first child of the content
        // frame.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Rows follow the order of LANGUAGES, so the index of "fr" serves as the child, the
        // position and the id for the click.
        int french = LanguageActivity.Companion.getLANGUAGES().indexOf("fr");
        list.performItemClick(list.getChildAt(french), french, french);
        assertEquals("fr", LanguageActivity.Companion.savedLanguage(picker));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertTrue(picker.isFinishing());

        // The next start of the app applies it again.
        Locale.setDefault(Locale.ENGLISH);
        // onCreate runs again on the same application after the default locale and the
        // configuration were set back to English, so French can only return from the saved choice.
        App app = (App) RuntimeEnvironment.getApplication();
        app.getResources().getConfiguration().setLocale(Locale.ENGLISH);
        app.onCreate();
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Android creates the manifest's providers, the process lifecycle's among them, before the app;
     * Robolectric creates them on first use, and keeps the process lifecycle across tests: this
     * starts it for this app, back in a process with no screen.
     */
    private static void startProcessLifecycle() throws ReflectiveOperationException {
        // Creating the initializer provider attaches the process lifecycle owner to this test's
        // app.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Object owner = ProcessLifecycleOwner.get();
        // Zeroes the owner's counts of started and resumed activities, which otherwise still hold
        // activities from earlier tests.
        for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) {
            java.lang.reflect.Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(owner, 0);
        }
        // Marks pause and stop as already sent, so the owner does not dispatch them again for the
        // zeroed counts.
        for (String sent : new String[]{"mPauseSent", "mStopSent"}) {
            java.lang.reflect.Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
            field.setAccessible(true);
            field.setBoolean(owner, true);
        }
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Brings the shared registry down to CREATED: pause goes before stop, as in a real
        // process, and each is sent only when the current state is high enough to leave.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Test
    public void splashBackInTheForegroundSkipsTheAppOpenAd() throws ReflectiveOperationException {
        // The lifecycle is reset before the splash is built, so the splash's start is the first
        // one counted.
        startProcessLifecycle();
        App app = (App) RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and stopping the only activity sends the app to the background; the one-second
        // idle lets the owner's delayed pause and stop dispatch.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.skipAppOpenAd);
        // Starting the splash again brings the process back to the foreground, which must raise
        // the flag.
        splash.start();
        assertTrue(app.skipAppOpenAd);
    }

    @Test
    public void onboardingNextMovesPagesAndGetStartedCloses() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager2 pager = onboarding.findViewById(R.id.viewPager);
        // Two clicks reach page index 2; a third click there must finish the screen instead of
        // paging.
        onboarding.findViewById(R.id.btnStart).performClick();
        onboarding.findViewById(R.id.btnStart).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(onboarding.isFinishing());
        onboarding.findViewById(R.id.btnStart).performClick();
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void mainMenuCardsAndToolbarOpenTheirScreens() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // controls and screens are parallel arrays: the click on controls[i] must start
        // screens[i]. Because getNextStartedActivity pops the intent, each round sees only the
        // start from its own click.
        int[] controls = {R.id.btnCreateLogo, R.id.btnTemplate, R.id.btnMyDesignFile, R.id.btnMyDesignImageFile, R.id.imgGetPro, R.id.imgSetting};
        String[] screens = {"com.solvenor.postermaker.ChoosePosterSizeActivity", "com.solvenor.postermaker.activity.TemplateActivity",
                "com.solvenor.postermaker.mydesign.MyDesignActivity", "com.solvenor.postermaker.mydesign.MyDesignImageActivity",
                "com.solvenor.postermaker.activity.iap.ProPurchaseActivity", SettingActivity.class.getName()};
        for (int i = 0; i < controls.length; i++) {
            menu.findViewById(controls[i]).performClick();
            assertEquals(screens[i], shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backOnMainMenuAsksBeforeExiting() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Back opens a confirmation dialog instead of finishing; only its yes button closes the
        // menu.
        menu.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(menu.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void alwaysPortraitSettingIsSavedAndReadBack() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat portrait = settings.findViewById(R.id.swPortrait);
        // Flipping whatever the current state is makes the check hold for either stored starting
        // value.
        portrait.setChecked(!portrait.isChecked());
        boolean saved = AppPreferences.getInstance(settings).isAlwaysPortrait();
        assertEquals(portrait.isChecked(), saved);
        // A new screen must show the stored value, so the switch is read from preferences and not
        // left at its layout default.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(saved, ((SwitchCompat) again.findViewById(R.id.swPortrait)).isChecked());
    }

    @Test
    public void privacyPageLoadsBundledPolicy() throws java.io.IOException {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.webView);
        // The WebView must be pointed at the bundled asset; the asset itself is then read to check
        // that it holds the policy text.
        assertEquals("file:///android_asset/policy.html", shadowOf(web).getLastLoadedUrl());
        try (java.io.InputStream policy = privacy.getAssets().open("policy.html")) {
            assertTrue(new String(policy.readAllBytes()).contains("Privacy policy"));
        }
    }
}
