/*
 * Runs a snake game on a 24 by 32 grid: initGame fills the shared Snake, Walls and Food lists,
 * then the caller sets a heading with UpdateDirection and calls Update once per tick. Update moves
 * the snake, checks walls, body and food, and updates Score and CurrentGameState. getMap draws the
 * lists into a grid for display. initGame must run before Update or getMap, because both read
 * Snake.get(0).
 */
package com.pelrerel.game.engine;

import android.content.Context;
import android.content.Intent;

import com.pelrerel.game.classes.Coordinates;
import com.pelrerel.game.enums.Difficulty;
import com.pelrerel.game.enums.Direction;
import com.pelrerel.game.enums.GameState;
import com.pelrerel.game.enums.TileType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameEngine {
    public static final int GameWidth = 24;
    public static final int GameHeight = 32;

    //region Helpers
    private int Score = 0;
    private Random random = new Random();

    /**
     * Set when food is eaten; the next UpdateSnake grows the snake by one segment, then clears it.
     */
    private boolean IncreaseTail = false;

    private Direction CurrentDirection;
    private GameState CurrentGameState;
    private Difficulty CurrentDiff = Difficulty.Medium;

    //endregion

    //region Board Elements

    private List<Coordinates> Walls = new ArrayList<>();
    private List<Coordinates> Snake = new ArrayList<>();
    private List<Coordinates> Food = new ArrayList<>();

    //endregion

    public GameEngine() {
        CurrentDirection = Direction.East;
        CurrentGameState = GameState.Running;
    }

    public void UpdateDifficulty(Difficulty level) {
        this.CurrentDiff = level;
    }

    /**
     * Starts the given Activity class with an explicit Intent from the supplied context.
     */
    public static void changeActivity(Context packageContext, Class myClass) {
        Intent intent = new Intent(packageContext, myClass);
        packageContext.startActivity(intent);
    }

    private Coordinates getSnakeHead() {
        return Snake.get(0);
    }

    public void initGame() {
        AddSnake();
        AddWalls();
        AddFood();
    }

    // Only perpendicular turns are accepted; reversing is ignored
    public void UpdateDirection(Direction direction) {
        // Ordinals run North 0, East 1, South 2, West 3, so an odd difference means a right-angle
        // turn: East to North gives 1 and is accepted, East to West gives 2 and is ignored.
        if (Math.abs(direction.ordinal() - this.CurrentDirection.ordinal()) % 2 == 1)
            this.CurrentDirection = direction;
    }

    public void Update() {
        switch (CurrentDirection) {
            case North:
                UpdateSnake(0, -1);
                break;
            case East:
                UpdateSnake(+1, 0);
                break;
            case South:
                UpdateSnake(0, +1);
                break;
            case West:
                UpdateSnake(-1, 0);
                break;
            default:
                break;
        }
        // if hit wall
        for (Coordinates tile : Walls)
        {
            if (Snake.get(0).equals(tile)) {
                CurrentGameState = GameState.Lost;
            }
        }
        // if hit snake
        for (int i=1; i< Snake.size(); i++)
        {
            if (getSnakeHead().equals(Snake.get(i)))
            {
                CurrentGameState = GameState.Lost;
                return;
            }
        }
        Coordinates FoodTile = null;
        //collision with food
        for (Coordinates tile : Food)
        {
            if (getSnakeHead().equals(tile))
            {
                IncreaseTail = true;
                // Eating food scores 50 on Easy, 100 on Medium or 200 on Hard.
                switch (CurrentDiff)
                {
                    case Easy:
                        Score += 50;
                        break;
                    case Medium:
                        Score += 100;
                        break;
                    case Hard:
                        Score += 200;
                        break;
                    default:
                        break;
                }
                FoodTile = tile;
            }
        }
        // Food is removed after the loop, because removing it while iterating over Food would
        // throw ConcurrentModificationException.
        if (FoodTile != null)
        {
            Food.remove(FoodTile);
            AddFood();
        }
    }

    /**
     * The grid is indexed [x][y]. Later passes overwrite earlier ones: the head overwrites body or
     * food, and walls overwrite everything.
     */
    public TileType[][] getMap() {
        TileType[][] SnakeMap = new TileType[GameWidth][GameHeight];
        for (int i = 0; i < SnakeMap.length; i++) {
            for (int j = 0; j < SnakeMap[0].length; j++) {
                SnakeMap[i][j] = TileType.Nothing;
            }
        }

        for (Coordinates tile : Snake) {
            SnakeMap[tile.getX()][tile.getY()] = TileType.SnakeTail;
        }

        for (Coordinates tile : Food)
        {
            SnakeMap[tile.getX()][tile.getY()] = TileType.Food;
        }
        SnakeMap[Snake.get(0).getX()][Snake.get(0).getY()] = TileType.SnakeHead;

        for (Coordinates tile : Walls)
        {
            SnakeMap[tile.getX()][tile.getY()] = TileType.Wall ;
        }
        return SnakeMap;
    }

    //Update Game Objects
    private void UpdateSnake(int i, int j) {

        // The tail position is saved before the shift, so a growing snake can add a segment where
        // the tail was.
        int LastX = Snake.get(Snake.size()-1).getX();
        int LastY = Snake.get(Snake.size()-1).getY();

        // Segments are updated in place from the tail forward, each taking its predecessor's
        // coordinates. With segments (9,7) and (8,7) moving East, the second becomes (9,7) and the
        // head becomes (10,7).
        for (int k = Snake.size()-1; k>0; k--)
        {
            Snake.get(k).setX(Snake.get(k-1).getX());
            Snake.get(k).setY(Snake.get(k-1).getY());
        }
        if (IncreaseTail)
        {
            Snake.add(new Coordinates(LastX, LastY));
            IncreaseTail = false;
        }
        Snake.get(0).setX(Snake.get(0).getX() + i);
        Snake.get(0).setY(Snake.get(0).getY() + j);
    }

    /**
     * Builds a nine-segment snake on row 7 with the head at x=9, matching the initial East
     * heading.
     */
    private void AddSnake() {
        Snake.clear();
        Snake.add(new Coordinates(9,7));
        Snake.add(new Coordinates(8,7));
        Snake.add(new Coordinates(7,7));
        Snake.add(new Coordinates(6,7));
        Snake.add(new Coordinates(5,7));
        Snake.add(new Coordinates(4,7));
        Snake.add(new Coordinates(3,7));
        Snake.add(new Coordinates(2,7));
        Snake.add(new Coordinates(1,7));

    }

    private void AddWalls() {
        // Corner tiles are added twice, once by each loop.
        for (int i=0; i < GameWidth; i++)
        {
            Walls.add(new Coordinates(i, 0));
            Walls.add(new Coordinates(i, GameHeight-1));
        }
        for (int i=0; i < GameHeight; i++)
        {
            Walls.add(new Coordinates(0, i));
            Walls.add(new Coordinates(GameWidth-1, i));
        }
    }

    // Places food on a random inner tile not occupied by the snake or other food
    private void AddFood()
    {
        boolean CanAdd = false;
        Coordinates Location = null;
        // Retries random tiles until one is free of both snake and food, according to
        // Coordinates.equals.
        while (!CanAdd)
        {
            CanAdd = true;
            // nextInt(GameWidth-2)+1 yields 1 to 22, and the y value yields 1 to 30. This keeps
            // food off the border walls, so walls need no check here.
            int randomcordx = random.nextInt(GameWidth-2)+1;
            int randomcordy = random.nextInt(GameHeight-2)+1;
            Location = new Coordinates(randomcordx, randomcordy);

            for (Coordinates snakeTail : Snake)
            {
                if (snakeTail.equals(Location)) {
                    CanAdd = false;
                    break;
                }
            }
            for (Coordinates foodTile : Food)
            {
                if (foodTile.equals(Location)) {
                    CanAdd = false;
                }
            }
        }
        Food.add(Location);
    }

    public GameState getCurrentGameState() {
        return CurrentGameState;
    }

    public Integer getScore() {
        return Score;
    }
}
