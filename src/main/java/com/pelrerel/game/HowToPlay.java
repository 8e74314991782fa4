/*
 * Shows the game's instructions full screen, with a banner ad loaded into adView. The root layout
 * is painted in the colour saved under "background_resource" in the "background" preferences, and
 * colorPrimary is used until one is saved. Pressing back does not simply finish the screen but
 * jumps to MainMenu.
 */
package com.pelrerel.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class HowToPlay extends AppCompatActivity {

    private PublisherAdView mPublisherAdView;
    /**
     * A separate tag so these ad logs can be told apart from those of Exit.
     */
    String TAG = "Ad_activity_HowToPlay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // To show ads
        mPublisherAdView = findViewById(R.id.adView);

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("13873C1EFE34E4C99B2527A9E16CCFCC")
                .build();

        // The ad loads asynchronously; the listener set next only logs each outcome and changes
        // nothing on screen.
        mPublisherAdView.loadAd(adRequest);
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded:  ad finishes loading.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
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
        LinearLayout background = findViewById(R.id.activity_how_to_play);
        // Reads the same file and key, with the same default, as Exit, so both screens show the
        // same colour.
        SharedPreferences colouredBackground = getSharedPreferences("background", MODE_PRIVATE);
        background.setBackgroundColor(colouredBackground.getInt("background_resource", getResources().getColor(R.color.colorPrimary)));
    }

    /**
     * super.onBackPressed() is not called, so back does not finish this activity by default; the
     * MainMenu intent handles leaving instead.
     */
    @Override
    public void onBackPressed() {
        // Back closes this screen and returns to the MainMenu below it.
        startActivity(new Intent(HowToPlay.this, MainMenu.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
