/*
 * Offline screen whose retry button rechecks the connection with
 * SplashActivity.isInternetAvailable and, once that check passes, opens MainActivity and finishes
 * itself; while the check fails, taps do nothing.
 */
package com.zenbevio.niyomitopay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's lottieView plays raw/niyomito_pay in a loop.
        setContentView(R.layout.activity_no_internet);

        Button retry = findViewById(R.id.btnRetry);
        // The isFinishing test comes first, so after one successful retry later taps skip the
        // network check entirely.
        retry.setOnClickListener(v -> {
            // Same rule as the splash; while still offline this screen stays. A second tap before
            // the finishing screen is destroyed opens nothing.
            if (!isFinishing() && SplashActivity.isInternetAvailable(this)) {
                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes this screen so Back does not return to it.
                finish();
            }
        });
    }
}
