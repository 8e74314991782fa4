/*
 * Cell kinds that GameEngine.getMap writes into each grid position.
 */
package com.pelrerel.game.enums;

public enum TileType {
    Nothing,
    Wall,
    SnakeHead,
    SnakeTail,
    Food
}
