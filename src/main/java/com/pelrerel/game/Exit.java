/*
 * Shows a full-screen screen that asks whether to leave the game. On creation it loads a banner ad
 * into adView, paints the root layout with the colour saved in the "background" preferences, and
 * wires two buttons. Yes finishes this activity together with those below it that share its
 * affinity, and no goes back to MainMenu. The ad listener only writes log lines, so the buttons
 * work whatever happens to the ad.
 */
package com.pelrerel.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class Exit extends AppCompatActivity {

    private PublisherAdView mPublisherAdView;
    /**
     * Log tag used by every ad callback below, so this screen's ad events can be filtered apart
     * from those of HowToPlay.
     */
    String TAG = "Ad_activity_Exit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // Hides the status bar for this activity's window only; other screens have to set the flag
        // on their own windows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // To show ads
        mPublisherAdView = findViewById(R.id.adView);

        // Each call to onCreate builds and loads a fresh request, and no ad state is kept between
        // instances of this activity.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("13873C1EFE34E4C99B2527A9E16CCFCC")
                .build();

        mPublisherAdView.loadAd(adRequest);
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded:  ad finishes loading.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is only logged and the request is not retried here, so a failed
                // load leaves the banner without an ad.
                Log.d(TAG, "onAdFailedToLoad:  ad request fails. errorCode: "+errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened:  ad opens an overlay that.");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication:  user left the app.");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed:  user is about to return.");
            }
        });

        // To change background colour
        LinearLayout background = findViewById(R.id.activity_exit);
        // Until a colour is saved, colorPrimary is used, and the stored int is a colour value
        // rather than a resource id.
        SharedPreferences colouredBackground = getSharedPreferences("background", MODE_PRIVATE);
        background.setBackgroundColor(colouredBackground.getInt("background_resource", getResources().getColor(R.color.colorPrimary)));

        // Buttons and their event handlers
        Button yesExit = findViewById(R.id.yes_exit);
        Button noExit = findViewById(R.id.no_exit);

        yesExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every activity beneath it in the task that shares its
                // affinity, so the game closes instead of going back to MainMenu.
                finishAffinity();
            }
        });
        noExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the MainMenu below it.
                startActivity(new Intent(Exit.this, MainMenu.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }
}
