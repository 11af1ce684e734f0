/*
 * Holds only ScaleUpDownEnum and its three values.
 */
package com.dorlebex.sdk.api.general.animations;

public class FlipAnimation {

    public enum ScaleUpDownEnum {SCALE_UP, SCALE_DOWN, SCALE_CYCLE}
}
