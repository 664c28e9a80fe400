/*
 * Shared helpers for the Robolectric tests. startHome seeds the key-value store and consent, then
 * sets up MainActivity. idle and await advance the main looper on looper time or wall-clock time,
 * and find and collect walk the view tree for visible views, which text uses to look up labels.
 * Tests call server() or startHome() first so the app has its backend.
 */
package com.cydetro.record;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cydetro.record.home.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.StandInServer;

/** What the tests share: the stand-in server, a started app past its first start, and finding views. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** Starts the stand-in server (once per JVM) and points the app at it. */
    public static StandInServer server() throws Exception {
        return StandInServer.start();
    }

    /** Consent given and the start page seen, as after a first start; then MainActivity as GuideActivity opens it. */
    public static ActivityController<MainActivity> startHome() throws Exception {
        // The server starts first, then storage, since the flag written next needs MMKV
        // initialised.
        server();
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        com.tencent.mmkv.MMKV.defaultMMKV().putBoolean("new_user_guide", true);
        config.AppContextProvider.get().markPrivacyAgreed();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // Two seconds lets the home page's posted work run before the test looks at it.
        idle(2);
        return controller;
    }

    /** Runs the main looper for that many seconds of clock time (posted work, animations, LiveData). */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits (really) until the condition holds, running the main looper: for work on background threads. */
    public static void await(java.util.function.BooleanSupplier condition, int seconds) {
        // The bound is wall-clock time, because idleFor only moves the looper's clock while
        // background threads need real time.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass runs 100 ms of looper time and sleeps 50 ms of real time; for example, 10
            // seconds allows at most about 200 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The shown views of that class under root, in drawing order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // A view that is not visible hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // The parent is added before its children, giving pre-order.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }

    /** The shown text view whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            // contentEquals compares characters only, so spanned text with the same characters
            // matches.
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
