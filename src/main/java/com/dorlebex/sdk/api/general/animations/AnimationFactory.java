/*
 * Holds only the FlipDirection enum, which names four directions by their start and end sides.
 */
package com.dorlebex.sdk.api.general.animations;

public class AnimationFactory {

    public enum FlipDirection {LEFT_RIGHT, TOP_BOTTOM, RIGHT_LEFT, BOTTOM_TOP}
}
