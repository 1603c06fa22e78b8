/*
 * Loads the site into one WebView and changes its page from a bottom navigation bar: the selected
 * item's id goes through sectionPath, the result is appended to SITE_URL, and loadUrl shows it in
 * the same WebView. A WebViewClient shows the progress bar from the start of a page load to its
 * finish. The listener must be set before Home is selected at the end of onCreate, because that
 * selection is what loads the first page.
 */
package com.zenbevio.niyomitopay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {

    // The site's address: set it to the real site. The sections are paths under it.
    static final String SITE_URL = "https://example.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WebView webView = findViewById(R.id.webView);
        ProgressBar loader = findViewById(R.id.loader);
        BottomNavigationView bottomNav = findViewById(R.id.bottomNav);

        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps the site's links inside the app and shows the loader while a page loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loader.setVisibility(View.GONE);
            }
        });

        bottomNav.setOnNavigationItemSelectedListener(item -> {
            webView.loadUrl(SITE_URL + sectionPath(item.getItemId()));
            // Returning true lets the bar show the tapped item as selected.
            return true;
        });
        // Selecting Home runs the listener, so the home page loads at start.
        bottomNav.setSelectedItemId(R.id.nav_home);
    }

    /**
     * Any id other than the three listed, Home included, falls through to the last return, so
     * SITE_URL itself loads; nav_profile, for example, loads SITE_URL followed by profile.
     */
    private static String sectionPath(int itemId) {
        // The ids are not constants, so a switch cannot be used.
        if (itemId == R.id.nav_services) return "services";
        if (itemId == R.id.nav_profile) return "profile";
        if (itemId == R.id.nav_contact) return "contact";
        return "";
    }
}
