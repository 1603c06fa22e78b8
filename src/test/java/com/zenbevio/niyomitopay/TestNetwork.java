/*
 * Sets the network that Robolectric's ConnectivityManager reports, so code under test sees a
 * chosen set of transports or no connection; call it before building the activity that checks.
 */
package com.zenbevio.niyomitopay;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Sets what Robolectric's ConnectivityManager reports; by default it reports a cellular network. */
final class TestNetwork {

    private TestNetwork() {
    }

    /** With no transport given there is no active network at all. */
    static void use(int... transports) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (transports.length == 0) {
            shadowOf(cm).setDefaultNetworkActive(false);
            return;
        }
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) {
            shadowOf(caps).addTransportType(transport);
        }
        // The given transports replace the active network's capabilities, so VPN plus Wi-Fi
        // reports both at once.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
