/*
 * Tests GameEngine on the plain JVM, observing it only through getMap, getScore and
 * getCurrentGameState. started gives a fresh engine after initGame with no difficulty set, and the
 * tests lean on its fixed start: head at (9,7), heading East. find and eatFood are public so
 * GameTest can reuse them on the engine inside Game.
 */
package com.pelrerel.game.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelrerel.game.enums.Difficulty;
import com.pelrerel.game.enums.Direction;
import com.pelrerel.game.enums.GameState;
import com.pelrerel.game.enums.TileType;

import org.junit.Test;

public class GameEngineTest {

    /** The first tile of the given type, as {x, y}, or null. */
    public static int[] find(GameEngine engine, TileType type) {
        // Scans x outer and y inner, so with several matches the one with the smallest x, then the
        // smallest y, is returned.
        TileType[][] map = engine.getMap();
        for (int x = 0; x < map.length; x++)
            for (int y = 0; y < map[x].length; y++)
                if (map[x][y] == type) return new int[] {x, y};
        // Also null when a tile is covered, as the head is by the wall after a loss.
        return null;
    }

    private static int count(GameEngine engine, TileType type) {
        int count = 0;
        for (TileType[] column : engine.getMap())
            for (TileType tile : column)
                if (tile == type) count++;
        return count;
    }

    private static GameEngine started() {
        GameEngine engine = new GameEngine();
        engine.initGame();
        return engine;
    }

    /** Steers a snake from its start, heading East at (9,7), to the food's row, then its column, until it eats. */
    public static void eatFood(GameEngine engine) {
        // E.g. food at (4,3): turn North, step until the head reaches (9,3), turn West, then step
        // until the score leaves 0.
        int[] food = find(engine, TileType.Food);
        if (food[1] != 7) engine.UpdateDirection(food[1] < 7 ? Direction.North : Direction.South);
        while (find(engine, TileType.SnakeHead)[1] != food[1]) engine.Update();
        engine.UpdateDirection(food[0] < 9 ? Direction.West : Direction.East);
        while (engine.getScore() == 0) engine.Update();
    }

    @Test
    public void movesOneTileATickAndTurnsOnlyPerpendicular() {
        GameEngine engine = started();
        assertArrayEquals(new int[] {9, 7}, find(engine, TileType.SnakeHead));
        engine.Update();
        assertArrayEquals(new int[] {10, 7}, find(engine, TileType.SnakeHead));
        // West while heading East is a reversal, so the head keeps going East to (11,7).
        engine.UpdateDirection(Direction.West);
        engine.Update();
        assertArrayEquals(new int[] {11, 7}, find(engine, TileType.SnakeHead));
        engine.UpdateDirection(Direction.South);
        engine.Update();
        assertArrayEquals(new int[] {11, 8}, find(engine, TileType.SnakeHead));
    }

    @Test
    public void wallOrOwnBodyEndsTheGame() {
        GameEngine wall = started();
        // Thirteen steps take the head from x = 9 to x = 22 while still Running; the fourteenth
        // reaches the wall at x = 23.
        for (int i = 0; i < 13; i++) wall.Update();
        assertEquals(GameState.Running, wall.getCurrentGameState());
        wall.Update();
        assertEquals(GameState.Lost, wall.getCurrentGameState());
        // The head is on the wall, and getMap draws the wall over it.
        assertNull(find(wall, TileType.SnakeHead));

        GameEngine body = started();
        // The moves go (10,7), (10,8), (9,8); North then steps onto (9,7), a tile the tail still
        // holds.
        for (Direction turn : new Direction[] {Direction.East, Direction.South, Direction.West}) {
            body.UpdateDirection(turn);
            body.Update();
        }
        assertEquals(GameState.Running, body.getCurrentGameState());
        body.UpdateDirection(Direction.North);
        body.Update();
        assertEquals(GameState.Lost, body.getCurrentGameState());
    }

    @Test
    public void foodScoresByDifficultyMovesOffTheSnakeAndGrowsTheTailOnTheNextMove() {
        // Points per food in Difficulty's declaration order, indexed by ordinal below.
        int[] points = {50, 100, 200};
        for (Difficulty level : Difficulty.values()) {
            GameEngine engine = started();
            // Set after initGame, and the score still follows it.
            engine.UpdateDifficulty(level);
            eatFood(engine);
            assertEquals(points[level.ordinal()], (int) engine.getScore());
            assertEquals(1, count(engine, TileType.Food));
            assertEquals(1, count(engine, TileType.SnakeHead));
            // Eating leaves the tail at eight tiles; it gains the ninth only on the following
            // Update.
            assertEquals(8, count(engine, TileType.SnakeTail));
            engine.Update();
            assertEquals(9, count(engine, TileType.SnakeTail));
        }
    }
}
