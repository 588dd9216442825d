/*
 * A single static helper shared by the tests; the private constructor keeps the class from being
 * instantiated.
 */
package com.norvovex.cloudgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Server calls answer on an io thread and post to the main looper, which Robolectric holds paused:
 * this runs the main looper (its clock too, so frames and delayed posts run) until the condition
 * holds, or fails after thirty seconds.
 */
public final class TestUtil {
    private TestUtil() {}

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // The condition is checked right after each idle, so one that is already met returns
            // before any sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is read after the check, so a condition met in the last round still
            // passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The real sleep gives io threads time to post; an interrupt becomes a test
                // failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
