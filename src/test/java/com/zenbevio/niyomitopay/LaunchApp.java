/*
 * Drives the launch path end to end under Robolectric: the launcher intent builds the first
 * activity, the main looper is advanced so its delayed step runs, and the activity it started is
 * built in turn and reported.
 */
package com.zenbevio.niyomitopay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README): opens the manifest's launcher activity under Robolectric, lets the splash
 * delay run out and prints the screen that opened. -Doffline=true makes it report no network.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Boolean.getBoolean reads a system property; the network is changed before the first
        // activity is built so its check sees no connection.
        if (Boolean.getBoolean("offline")) {
            TestNetwork.use();
        }
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // 2500 ms is the first-launch wait that SplashActivityTest checks, and a fresh Robolectric
        // app has no stored flag, so this run counts as a first launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Opened " + screen.getClass().getSimpleName());
        if (screen instanceof MainActivity) {
            WebView webView = screen.findViewById(R.id.webView);
            System.out.println("Loaded " + shadowOf(webView).getLastLoadedUrl());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must be non-null and name an explicit component whose class is an Activity;
        // otherwise this line throws.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
