/*
 * Checks navigation between the screens and the shared background colour, reading started intents
 * through Robolectric's activity shadow. getNextStartedActivity removes the intent it returns, so
 * each nextScreen call sees the next one in start order, while peekNextStartedActivity leaves it
 * in place.
 */
package com.pelrerel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartsAtMenuWhichOpensHowToPlayAndExit() {
        // Resolves the manifest's launcher entry, which must point at MainMenu.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelrerel.game");
        assertEquals(MainMenu.class.getName(), start.getComponent().getClassName());
        MainMenu menu = Robolectric.buildActivity(MainMenu.class, start).setup().get();
        menu.findViewById(R.id.how_to_play).performClick();
        assertEquals(HowToPlay.class.getName(), nextScreen(menu));
        // The How to play intent was already taken, so the next call reads the one that the Exit
        // click started.
        menu.findViewById(R.id.exit).performClick();
        assertEquals(Exit.class.getName(), nextScreen(menu));
    }

    @Test
    public void exitYesFinishesAndNoOpensMenu() {
        Exit exit = Robolectric.setupActivity(Exit.class);
        exit.findViewById(R.id.no_exit).performClick();
        // Peeking keeps the intent for nextScreen below; the flags must be exactly CLEAR_TOP, with
        // no others set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(exit).peekNextStartedActivity().getFlags());
        assertEquals(MainMenu.class.getName(), nextScreen(exit));
        exit.findViewById(R.id.yes_exit).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void backOnHowToPlayOpensMenu() {
        HowToPlay howToPlay = Robolectric.setupActivity(HowToPlay.class);
        howToPlay.onBackPressed();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(howToPlay).peekNextStartedActivity().getFlags());
        assertEquals(MainMenu.class.getName(), nextScreen(howToPlay));
    }

    @Test
    public void pickedColourIsTheBackgroundOfExitAndHowToPlay() {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        // The click runs pickColour, which saves the swatch colour before Exit and HowToPlay are
        // created and read it during setup.
        menu.findViewById(R.id.green).performClick();
        // The expected value assumes the green swatch's background is R.color.green.
        int green = menu.getResources().getColor(R.color.green);
        Exit exit = Robolectric.setupActivity(Exit.class);
        assertEquals(green, ((ColorDrawable) exit.findViewById(R.id.activity_exit).getBackground()).getColor());
        HowToPlay howToPlay = Robolectric.setupActivity(HowToPlay.class);
        assertEquals(green, ((ColorDrawable) howToPlay.findViewById(R.id.activity_how_to_play).getBackground()).getColor());
    }
}
