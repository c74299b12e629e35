package com.prilevex.duobei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part for tests and the start run: the backend stand-in, loopers, started activities, screens. */
public final class AppHost {

    private static BackendServer server;

    private AppHost() {
    }

    /** The backend stand-in on the port the apiHost setting names (started once per JVM). */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = new BackendServer().start(URI.create(System.getProperty("apiHost")).getPort());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until nothing is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (running the main looper) for the next activity start, which ARouter may hand over from its threads. */
    public static Intent nextStarted(long timeoutMs) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** The next started activity that matches, skipping others. */
    public static Intent started(java.util.function.Predicate<Intent> match) {
        Intent[] hit = {null};
        org.junit.Assert.assertTrue(await(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (match.test(i)) return (hit[0] = i) != null;
            }
            return false;
        }, 8000));
        return hit[0];
    }

    public static Intent started(Class<?> cls) {
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()));
    }

    /** Opens a screen by its route, as the app's Navigator does. */
    public static <T extends Activity> T open(String path, Class<T> cls) {
        return open(path, cls, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String path, Class<T> cls, android.os.Bundle extras) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).with(extras).navigation(app());
        return (T) start(started(cls));
    }

    /** Starts the activity an intent names, as the system would, up to resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper while waiting for a condition set from other threads. */
    public static boolean await(java.util.function.BooleanSupplier condition, long timeoutMs) {
        // counted in steps: the host's clocks stand still while the looper is paused
        for (long step = 0; step * 20 < timeoutMs; step++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return false;
    }

    /**
     * Per test: the stand-in's switches go back to their defaults, and a second passes, since the
     * app's route interceptor (kept across tests) drops a repeat of a path within a second.
     */
    public static void reset() {
        backend().state().check = 0;
        sleep(1100);
        // ARouter keeps the first test's Application as its context
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a user sees on an activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static String screen(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity);
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
