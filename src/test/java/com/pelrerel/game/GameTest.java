/*
 * Drives the real screens with Robolectric: play clicks a difficulty and Play on MainMenu, checks
 * that Game is the next started activity and builds it from that intent, and ticks advances the
 * main looper's clock so Game's posted runnable fires once per TICK.
 */
package com.pelrerel.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.pelrerel.game.engine.GameEngineTest;
import com.pelrerel.game.enums.GameState;
import com.pelrerel.game.enums.TileType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static Game play(int difficulty) {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        menu.findViewById(difficulty).performClick();
        menu.findViewById(R.id.play).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Game.class.getName(), next.getComponent().getClassName());
        // The level travels through the shared preferences written on the click, not through this
        // intent.
        return Robolectric.buildActivity(Game.class, next).setup().get();
    }

    private static void ticks(int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Game.TICK * count));
    }

    @Test
    public void playTicksTurnsOnSwipeAndStopsAtTheWall() {
        Game game = play(R.id.medium);
        ticks(1);
        assertArrayEquals(new int[] {10, 7}, GameEngineTest.find(game.engine, TileType.SnakeHead));
        game.board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A mostly downward swipe (dx 10, dy 200) turns South, so the next tick moves the head
        // from (10,7) to (10,8).
        game.board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 110, 300, 0));
        ticks(1);
        assertArrayEquals(new int[] {10, 8}, GameEngineTest.find(game.engine, TileType.SnakeHead));
        ticks(23);
        assertEquals(GameState.Lost, game.engine.getCurrentGameState());
        // Once Lost no tick is reposted, so ten more ticks must leave this tail tile where it is.
        int[] neck = GameEngineTest.find(game.engine, TileType.SnakeTail);
        ticks(10);
        assertArrayEquals(neck, GameEngineTest.find(game.engine, TileType.SnakeTail));
    }

    @Test
    public void pickedDifficultyReachesTheEngine() {
        Game game = play(R.id.hard);
        GameEngineTest.eatFood(game.engine);
        // 200 is Hard's reward in GameEngineTest's table, so Medium's 100 would fail here.
        assertEquals(200, (int) game.engine.getScore());
    }
}
