/*
 * Difficulty levels; GameEngine awards 50, 100 or 200 points per food eaten.
 */
package com.pelrerel.game.enums;

public enum Difficulty {
    Easy,
    Medium,
    Hard
}
