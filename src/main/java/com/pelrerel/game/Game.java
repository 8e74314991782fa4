/*
 * One GameEngine is shared on the main thread: the tick runnable steps it and requests a redraw,
 * the board's onDraw reads its map, state and score, and the board's touch handler turns it.
 * onCreate applies the saved level, initialises the engine and schedules the first tick; each tick
 * reposts itself only while Running, and onDestroy drops any tick still pending.
 */
package com.pelrerel.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.pelrerel.game.engine.GameEngine;
import com.pelrerel.game.enums.Difficulty;
import com.pelrerel.game.enums.Direction;
import com.pelrerel.game.enums.GameState;
import com.pelrerel.game.enums.TileType;

/**
 * Game screen. Runs GameEngine on a fixed tick with the difficulty saved by MainMenu, draws its map
 * and score, and turns the snake on a swipe.
 */
public class Game extends AppCompatActivity {

    /**
     * Milliseconds between ticks; GameTest steps the looper clock by multiples of it.
     */
    static final int TICK = 150;
    // One colour per TileType, in its order: Nothing, Wall, SnakeHead, SnakeTail, Food.
    private static final int[] TILE_COLOURS = {Color.BLACK, Color.GRAY, Color.YELLOW, Color.GREEN, Color.RED};

    GameEngine engine = new GameEngine();
    View board;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Paint paint = new Paint();
    /**
     * Start of the current swipe, set on ACTION_DOWN.
     */
    private float downX, downY;

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            engine.Update();
            board.invalidate();
            // Once Lost, Update is not called again: the head would leave the map.
            if (engine.getCurrentGameState() == GameState.Running)
                handler.postDelayed(this, TICK);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Uses the level that MainMenu.play stored, or Medium if none was saved; valueOf throws
        // unless the text is exactly a Difficulty constant name.
        engine.UpdateDifficulty(Difficulty.valueOf(getSharedPreferences("difficulty", MODE_PRIVATE).getString("level", Difficulty.Medium.name())));
        engine.initGame();

        board = new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                TileType[][] map = engine.getMap();
                // Square tiles sized by the tighter axis so the whole grid fits; e.g. a 1000x1500
                // px view and a 20x20 grid give min(50, 75) = 50 px.
                float size = Math.min(getWidth() / (float) GameEngine.GameWidth, getHeight() / (float) GameEngine.GameHeight);
                for (int x = 0; x < GameEngine.GameWidth; x++) {
                    for (int y = 0; y < GameEngine.GameHeight; y++) {
                        // A TileType without an entry in TILE_COLOURS would make this index throw.
                        paint.setColor(TILE_COLOURS[map[x][y].ordinal()]);
                        canvas.drawRect(x * size, y * size, (x + 1) * size, (y + 1) * size, paint);
                    }
                }
                paint.setColor(Color.WHITE);
                paint.setTextSize(size);
                int text = engine.getCurrentGameState() == GameState.Lost ? R.string.game_over : R.string.score;
                // Both strings take the score as their format argument.
                canvas.drawText(getString(text, engine.getScore()), size, size * 2, paint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The larger movement of the swipe picks the direction.
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    // E.g. down at (100,100), up at (110,300): dx = 10, dy = 200, so South; a tap
                    // turns nothing, and a tie counts as vertical.
                    if (Math.abs(dx) > Math.abs(dy))
                        engine.UpdateDirection(dx > 0 ? Direction.East : Direction.West);
                    else if (dy != 0)
                        engine.UpdateDirection(dy > 0 ? Direction.South : Direction.North);
                }
                // Returning true on ACTION_DOWN keeps this view receiving the gesture, so its
                // ACTION_UP arrives.
                return true;
            }
        };
        setContentView(board);
        handler.postDelayed(tick, TICK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps a queued tick from stepping the engine after the activity is destroyed.
        handler.removeCallbacks(tick);
    }
}
