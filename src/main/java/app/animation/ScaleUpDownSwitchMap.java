/*
 * Table from FlipAnimation.ScaleUpDownEnum ordinals to case numbers: SCALE_UP to 1, SCALE_DOWN to
 * 2 and SCALE_CYCLE to 3. The static initializer fills it once, on first use of the class.
 */
package app.animation;

import com.dorlebex.sdk.api.general.animations.FlipAnimation;

// Maps FlipAnimation.ScaleUpDownEnum ordinals to switch case indices
public class ScaleUpDownSwitchMap {
	/**
	 * The length follows values().length at run time, so any added constants get slots that
	 * default to 0 and match no case.
	 */
	public static final int[] $SwitchMap$com$dorlebex$sdk$api$general$animations$FlipAnimation$ScaleUpDownEnum = new int[FlipAnimation.ScaleUpDownEnum.values().length];

	static {
		// Each constant is looked up in its own try block, so one missing constant does not stop
		// the others from being assigned.
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$animations$FlipAnimation$ScaleUpDownEnum[FlipAnimation.ScaleUpDownEnum.SCALE_UP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$animations$FlipAnimation$ScaleUpDownEnum[FlipAnimation.ScaleUpDownEnum.SCALE_DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$animations$FlipAnimation$ScaleUpDownEnum[FlipAnimation.ScaleUpDownEnum.SCALE_CYCLE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}
