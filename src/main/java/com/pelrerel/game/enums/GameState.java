/*
 * Game states; GameEngine starts in Running and sets Lost on any collision.
 */
package com.pelrerel.game.enums;

public enum GameState {
    Ready,
    Running,
    Lost,
}
