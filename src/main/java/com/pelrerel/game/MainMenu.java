/*
 * Choices leave this screen through two preference files: play writes the checked button's tag as
 * "level" in "difficulty" before starting Game, and pickColour writes a colour int as
 * "background_resource" in "background" and repaints at once. onCreate must run first, since it
 * finds the root layout and opens the preferences that pickColour uses, and it shows any saved
 * colour or else colorPrimary.
 */
package com.pelrerel.game;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.pelrerel.game.engine.GameEngine;

/**
 * The app's start. Opens the game at the picked difficulty, How to play and Exit, and saves the
 * background colour that the player picks in the "background" preferences, where Exit and HowToPlay
 * read it.
 */
public class MainMenu extends AppCompatActivity {

    private LinearLayout background;
    private SharedPreferences colouredBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // To change background colour
        background = findViewById(R.id.activity_main_menu);
        colouredBackground = getSharedPreferences("background", MODE_PRIVATE);
        background.setBackgroundColor(colouredBackground.getInt("background_resource", getResources().getColor(R.color.colorPrimary)));
    }

    // Button handlers, named by android:onClick in the layout. Play saves the picked difficulty,
    // which Game reads when it starts.
    public void play(View v) {
        RadioGroup difficulty = findViewById(R.id.difficulty);
        // Needs a checked button whose tag is a Difficulty constant name, because Game passes the
        // saved text to valueOf.
        String level = (String) findViewById(difficulty.getCheckedRadioButtonId()).getTag();
        // apply updates the in-memory preferences at once, so Game's onCreate already sees the new
        // level.
        getSharedPreferences("difficulty", MODE_PRIVATE).edit().putString("level", level).apply();
        GameEngine.changeActivity(this, Game.class);
    }

    public void openHowToPlay(View v) {
        GameEngine.changeActivity(this, HowToPlay.class);
    }

    public void openExit(View v) {
        GameEngine.changeActivity(this, Exit.class);
    }

    // Saves the colour value, not its resource id, as Exit and HowToPlay expect.
    public void pickColour(View v) {
        // The swatch's background must be a plain ColorDrawable, or this cast throws.
        int colour = ((ColorDrawable) v.getBackground()).getColor();
        colouredBackground.edit().putInt("background_resource", colour).apply();
        background.setBackgroundColor(colour);
    }
}
