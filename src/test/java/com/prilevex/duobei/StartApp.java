package com.prilevex.duobei;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.prilevex.duobei.mvp.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the manifest's Application and launcher in the host, against the backend stand-in.
 * Follows the activities that get started, ends those that finish, and prints each screen
 * (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsAndFollowsTheScreens() throws Exception {
        AppHost.backend();
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        running.add(Robolectric.buildActivity(SplashActivity.class, new Intent()).setup());
        AppHost.idle();
        System.out.println(AppHost.screen(running.get(0).get()));
        for (int i = 0; i < 4; i++) {
            Intent next = AppHost.nextStarted(12000);
            for (ActivityController<? extends Activity> c : new ArrayList<>(running)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    running.remove(c);
                }
            }
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                System.out.println("asks: " + next.getAction());
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            running.add(c);
            AppHost.idle();
            System.out.println(AppHost.screen(c.get()));
        }
        assertNotNull(running.get(running.size() - 1).get());
    }
}
