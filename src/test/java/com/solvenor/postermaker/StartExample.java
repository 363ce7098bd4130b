/*
 * Drives the real launch flow under Robolectric with native graphics. It starts the splash screen,
 * advances the main looper so the splash can start its next screen, and answers the language
 * picker by tapping its first row. It hands that result back to the splash, then builds every
 * further screen the splash started. Each screen is drawn into a bitmap and saved as a numbered
 * PNG, so the files sort in launch order.
 */
package com.solvenor.postermaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.solvenor.postermaker.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as Android would: the launcher activity, then each screen it starts, letting time
 * pass between them, and writes a PNG of every screen under target/screens.
 * Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    /**
     * Numbers screenshots in capture order; it is incremented before use, so the first file is 01.
     */
    private int count;

    @Test
    public void start() throws IOException {
        // Android creates the manifest's providers before the app's first screen.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        capture(splash);
        // Advances the main looper by six seconds of simulated time, running whatever the splash
        // posted in that span, before reading which screen it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent pickLanguage = shadowOf(splash).getNextStartedActivity();
        Activity language = Robolectric.buildActivity(screenClass(pickLanguage), pickLanguage).setup().get();
        capture(language);
        // Assumes the language screen's content root is a ListView; clicking row 0 picks the first
        // language.
        ListView list = (ListView) ((ViewGroup) language.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The language screen's result code is passed to the splash explicitly, with no data, as
        // if the picker had finished.
        shadowOf(splash).receiveResult(pickLanguage, shadowOf(language).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the splash's queue of started intents, giving each screen one second of looper
        // time to settle before it is captured.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            Activity screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            capture(screen);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) {
        return (Class<? extends Activity>) classFor(intent.getComponent().getClassName());
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void capture(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A view that has not been laid out has zero size, which createBitmap rejects, so each
        // side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getPath());
    }
}
