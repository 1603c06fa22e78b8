/*
 * Checks SplashActivity under Robolectric: the entrance animation, the delay before leaving, which
 * depends on a stored first_time flag, skipping, destruction before the delay, and which screen
 * each kind of network leads to. Tests advance the main looper by exact milliseconds and read the
 * next started activity from the shadow to see whether and where the splash went. The splash is
 * only created, so each test controls the clock from the first frame.
 */
package com.zenbevio.niyomitopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * These are the same preferences file and flag name that the splash uses; Robolectric starts
     * each test with empty preferences, so the flag is absent unless a test writes it.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("niyomito_prefs", Context.MODE_PRIVATE);

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent nextScreen(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The screen that the splash opens on a skip, for the network that TestNetwork set. */
    private static String routedScreen() {
        SplashActivity splash = createSplash();
        splash.findViewById(R.id.btnSkip).performClick();
        return nextScreen(splash).getComponent().getClassName();
    }

    /** Only created: setup() would already run the clock past the entrance animation. */
    private static SplashActivity createSplash() {
        return Robolectric.buildActivity(SplashActivity.class).create().get();
    }

    @Test
    public void showsLogoTitleAndSubtitleWithTheEntranceAnimation() {
        SplashActivity splash = createSplash();
        ImageView logo = splash.findViewById(R.id.logo);
        TextView title = splash.findViewById(R.id.title);
        TextView subtitle = splash.findViewById(R.id.subtitle);
        // Alpha 0 right after creation shows the entrance starts from hidden; one second later
        // every view must sit at its resting values.
        assertEquals(0f, logo.getAlpha(), 0f);

        idleFor(1000);

        assertNotNull(logo.getDrawable());
        assertEquals("Niyomito Pay", title.getText().toString());
        for (View view : new View[] {logo, title, subtitle}) {
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(1f, view.getAlpha(), 0f);
            assertEquals(1f, view.getScaleX(), 0f);
            assertEquals(1f, view.getScaleY(), 0f);
            assertEquals(0f, view.getTranslationY(), 0f);
        }
    }

    @Test
    public void firstLaunchWaits2500msAndClearsTheFirstTimeFlag() {
        SplashActivity splash = createSplash();
        // The default of true in this read means an absent key would count as a first launch, so
        // false here shows the splash stored the flag during onCreate.
        assertFalse(prefs.getBoolean("first_time", true));

        // Idling 2499 ms and then 1 more brackets the delay: nothing has started one millisecond
        // early, and the main screen starts at exactly 2500 ms.
        idleFor(2499);
        assertNull(nextScreen(splash));
        idleFor(1);
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchWaits900ms() {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        prefs.edit().putBoolean("first_time", false).commit();
        // Idling would otherwise run the clock on to the end of the 980 ms entrance animation.
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = createSplash();

        idleFor(899);
        assertNull(nextScreen(splash));
        idleFor(1);
        assertNotNull(nextScreen(splash));
    }

    @Test
    public void skipOpensOneScreenAtOnce() {
        SplashActivity splash = createSplash();

        splash.findViewById(R.id.btnSkip).performClick();
        assertNotNull(nextScreen(splash));
        assertTrue(splash.isFinishing());

        // A second tap before the splash is destroyed opens no second screen.
        splash.findViewById(R.id.btnSkip).performClick();
        // Idling past 2500 ms also lets the pending delay run out, showing that neither the second
        // tap nor the timer opens another screen.
        idleFor(2500);
        assertNull(nextScreen(splash));
    }

    @Test
    public void splashDestroyedBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        // Destroying right after create leaves the delayed step pending, and it must start nothing
        // when it fires.
        controller.destroy();

        idleFor(2500);
        assertNull(nextScreen(controller.get()));
    }

    @Test
    public void wifiCellularOrEthernetGoToTheMainScreen() {
        for (int transport : new int[] {NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET}) {
            TestNetwork.use(transport);
            assertEquals(MainActivity.class.getName(), routedScreen());
        }
        // A VPN that also carries Wi-Fi still counts as online.
        TestNetwork.use(NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_WIFI);
        assertEquals(MainActivity.class.getName(), routedScreen());
    }

    @Test
    public void noNetworkOrAnotherTransportAloneGoesToTheOfflineScreen() {
        for (int transport : new int[] {NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_BLUETOOTH}) {
            TestNetwork.use(transport);
            assertEquals(NoInternetActivity.class.getName(), routedScreen());
        }
        // No active network at all also leads to the offline screen.
        TestNetwork.use();
        assertEquals(NoInternetActivity.class.getName(), routedScreen());
    }
}
