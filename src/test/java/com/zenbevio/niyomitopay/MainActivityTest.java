/*
 * Checks MainActivity under Robolectric: each test gets its own fully set-up activity, reads the
 * WebView shadow's last loaded URL to see what navigation loaded, and calls the WebViewClient
 * callbacks directly to watch the loader.
 */
package com.zenbevio.niyomitopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so these fields give every test a fresh
     * activity that is already past onCreate's selection of Home.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = main.findViewById(R.id.webView);
    private final BottomNavigationView bottomNav = main.findViewById(R.id.bottomNav);

    @Test
    public void homeIsSelectedAndLoadedAtStartWithJavaScriptOn() {
        assertEquals(R.id.nav_home, bottomNav.getSelectedItemId());
        assertEquals(MainActivity.SITE_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void eachItemLoadsItsSectionIntoTheSameWebView() {
        String[] labels = {"Home", "Services", "Profile", "Contact"};
        // Items and pages pair by index; Home comes last, so every call selects an item other than
        // the one already selected, and the last load returns to SITE_URL itself.
        int[] items = {R.id.nav_services, R.id.nav_profile, R.id.nav_contact, R.id.nav_home};
        String[] pages = {"services", "profile", "contact", ""};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], bottomNav.getMenu().getItem(i).getTitle().toString());
        }
        for (int i = 0; i < items.length; i++) {
            bottomNav.setSelectedItemId(items[i]);
            assertEquals(MainActivity.SITE_URL + pages[i], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void loaderShowsWhilePageLoadsAndHidesWhenFinished() {
        View loader = main.findViewById(R.id.loader);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Calling the callbacks by hand, with a null favicon, tests the loader switch without any
        // real page load.
        client.onPageStarted(webView, MainActivity.SITE_URL, null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        client.onPageFinished(webView, MainActivity.SITE_URL);
        assertEquals(View.GONE, loader.getVisibility());
    }
}
