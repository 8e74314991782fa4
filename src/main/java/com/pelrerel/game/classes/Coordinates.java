/*
 * x and y stay mutable, and equals reads their current values, so a setter changes which
 * Coordinates an instance equals; equals(null) is false through instanceof.
 */
package com.pelrerel.game.classes;

/**
 * A tile of the GameEngine grid. Two Coordinates are equal when their x and y are.
 */
public class Coordinates {
    private int x;
    private int y;

    public Coordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Coordinates && ((Coordinates) o).x == x && ((Coordinates) o).y == y;
    }
}
