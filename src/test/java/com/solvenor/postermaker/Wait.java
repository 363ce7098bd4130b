/*
 * Polls a condition, draining the main looper between checks, and fails the test if it never
 * holds.
 */
package com.solvenor.postermaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper until background work has delivered its result. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier done) {
        // At most 500 rounds of idle plus a 20 ms sleep, about ten seconds, give background
        // threads time to post.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
