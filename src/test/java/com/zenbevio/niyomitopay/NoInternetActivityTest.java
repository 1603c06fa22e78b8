/*
 * Checks the offline screen's retry button and its animation under Robolectric. Each test builds a
 * new activity with offlineScreen, and the network it sees is Robolectric's default cellular one
 * unless TestNetwork.use changes it first.
 */
package com.zenbevio.niyomitopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoInternetActivityTest {

    private static NoInternetActivity offlineScreen() {
        return Robolectric.buildActivity(NoInternetActivity.class).setup().get();
    }

    @Test
    public void retryWithAConnectionOpensTheMainScreenAndFinishes() {
        // With the default network connected, one tap should open the main screen.
        NoInternetActivity offline = offlineScreen();

        offline.findViewById(R.id.btnRetry).performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
        // A second tap before the screen is destroyed opens no second main screen.
        offline.findViewById(R.id.btnRetry).performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void retryWhileStillOfflineStays() {
        // Called before the activity is built, this removes the active network so the retry check
        // fails.
        TestNetwork.use();
        NoInternetActivity offline = offlineScreen();

        offline.findViewById(R.id.btnRetry).performClick();

        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(offline.isFinishing());
    }

    @Test
    public void animationLoadsFromNiyomitoPayAndLoops() {
        // Loads the composition on this thread instead of Lottie's background pool.
        LottieTask.EXECUTOR = Runnable::run;
        LottieAnimationView lottie = offlineScreen().findViewById(R.id.lottieView);
        // Idling runs the main-thread work left after loading, so the composition is set on the
        // view before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        LottieComposition composition = lottie.getComposition();
        // The width and end frame compared here are those of the animation file, which shows that
        // the view loaded that asset and not another.
        assertEquals(200, composition.getBounds().width());
        assertEquals(60f, composition.getEndFrame(), 0.1f);
        // Robolectric's ValueAnimator stores an infinite repeat as 1; without the loop it stays 0.
        assertNotEquals(0, lottie.getRepeatCount());
    }
}
