/*
 * Builds a table that turns each FlipDirection ordinal into a fixed case number from 1 to 4, so a
 * switch can branch on a stable number. The table is filled once, in the static initializer, when
 * the class is first used.
 */
package app.animation;

import com.dorlebex.sdk.api.general.animations.AnimationFactory;

// Maps AnimationFactory.FlipDirection ordinals to switch case indices
public class FlipDirectionSwitchMap {
	/**
	 * Sized to the enum's count of constants at run time. Any slot not set below stays 0, which
	 * matches no numbered case.
	 */
	public static final int[] $SwitchMap$com$dorlebex$sdk$api$general$animations$AnimationFactory$FlipDirection = new int[AnimationFactory.FlipDirection.values().length];

	static {
		// Each assignment has its own catch, so a NoSuchFieldError from a constant that is absent
		// at run time skips only that slot. For example, without RIGHT_LEFT the remaining slots
		// still get 1, 2 and 4.
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$animations$AnimationFactory$FlipDirection[AnimationFactory.FlipDirection.LEFT_RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$animations$AnimationFactory$FlipDirection[AnimationFactory.FlipDirection.TOP_BOTTOM.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$animations$AnimationFactory$FlipDirection[AnimationFactory.FlipDirection.RIGHT_LEFT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$animations$AnimationFactory$FlipDirection[AnimationFactory.FlipDirection.BOTTOM_TOP.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
