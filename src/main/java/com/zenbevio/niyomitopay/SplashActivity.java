/*
 * Shows an animated splash screen, then opens either the main screen or the no-internet screen,
 * depending on connectivity, and finishes itself. The wait before moving on is longer on the first
 * launch, which is tracked by a flag in shared preferences. The delayed runnable and the skip
 * button both end in goNext. Skip and onDestroy cancel the pending runnable so it does not fire
 * afterwards.
 */
package com.zenbevio.niyomitopay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private static final String PREFS = "niyomito_prefs";
    private static final String KEY_FIRST_TIME = "first_time";

    /**
     * Bound to the main looper so goNext runs on the UI thread; goNextRunnable keeps one instance
     * so removeCallbacks can match it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable goNextRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView logo = findViewById(R.id.logo);
        TextView title = findViewById(R.id.title);
        TextView subtitle = findViewById(R.id.subtitle);
        TextView skip = findViewById(R.id.btnSkip);

        // Entrance animation (scale + fade + slight slide)
        logo.setScaleX(0.75f);
        logo.setScaleY(0.75f);
        logo.setAlpha(0f);

        title.setTranslationY(18f);
        title.setAlpha(0f);

        subtitle.setTranslationY(18f);
        subtitle.setAlpha(0f);

        logo.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(650)
                .setStartDelay(120)
                .start();

        title.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(550)
                .setStartDelay(320)
                .start();

        subtitle.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(550)
                .setStartDelay(430)
                .start();

        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        boolean firstTime = sp.getBoolean(KEY_FIRST_TIME, true);
        // The first launch waits 2500 ms and later launches wait 900 ms; the flag reads as true
        // when nothing has been stored yet.
        int delayMs = firstTime ? 2500 : 900;

        goNextRunnable = this::goNext;
        handler.postDelayed(goNextRunnable, delayMs);

        skip.setOnClickListener(v -> {
            // A second tap can arrive before the finishing splash is destroyed; it opens nothing.
            if (isFinishing()) return;
            // Cancels the pending timer first so goNext does not run a second time after the skip.
            handler.removeCallbacks(goNextRunnable);
            goNext();
        });

        // The flag is cleared only after the delay is chosen, so this launch still gets the long
        // wait; apply writes it asynchronously.
        if (firstTime) {
            sp.edit().putBoolean(KEY_FIRST_TIME, false).apply();
        }
    }

    private void goNext() {
        // Check internet; if not connected -> NoInternet screen
        if (!isInternetAvailable(this)) {
            startActivity(new Intent(this, NoInternetActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; a
     * missing service, network or capabilities object counts as offline.
     */
    static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps != null && (
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        );
    }

    @Override
    protected void onDestroy() {
        // Drops a still-pending goNext so it cannot start activities after this screen is
        // destroyed, for example when the user backs out before the delay ends.
        handler.removeCallbacks(goNextRunnable);
        super.onDestroy();
    }
}
