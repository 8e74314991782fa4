/*
 * Clockwise headings; GameEngine's turn check relies on these ordinals alternating vertical and
 * horizontal.
 */
package com.pelrerel.game.enums;

public enum Direction {
    North,
    East,
    South,
    West
}
