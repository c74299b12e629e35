package com.prilevex.duobei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.prilevex.duobei.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the manifest's Application and launcher in the host, against the backend stand-in.
 * Follows the activities that get started and prints each screen (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsAndFollowsTheScreens() {
        AppHost.backend();
        Activity activity = AppHost.start(SplashActivity.class, new Intent());
        System.out.println(AppHost.screen(activity));
        String last = activity.getClass().getName();
        for (int i = 0; i < 4; i++) {
            Intent next = AppHost.nextStarted(12000);
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                System.out.println("asks: " + next.getAction());
                continue;
            }
            activity = AppHost.start(next);
            last = activity.getClass().getName();
            System.out.println(AppHost.screen(activity));
        }
        assertNotNull(last);
    }
}
