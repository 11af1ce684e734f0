package com.dorlebex.sdk.api.general.animations;

import android.view.View;

import app.animation.FlipDirectionSwitchMap;
import app.animation.ShowOnStartAnimationListener;

/**
 * Flips from one view to another: the first turns away to its edge and is then GONE, the second
 * turns in from its edge.
 */
public class AnimationFactory {

    public enum FlipDirection {LEFT_RIGHT, TOP_BOTTOM, RIGHT_LEFT, BOTTOM_TOP}

    public static void flipTransition(View out, View in, FlipDirection direction, long duration) {
        float sign;
        switch (FlipDirectionSwitchMap.$SwitchMap$com$dorlebex$sdk$api$general$animations$AnimationFactory$FlipDirection[direction.ordinal()]) {
            case 1:
            case 2:
                sign = 1f;
                break;
            default:
                sign = -1f;
        }
        boolean vertical = direction == FlipDirection.LEFT_RIGHT || direction == FlipDirection.RIGHT_LEFT;
        FlipAnimation away = new FlipAnimation(0f, 90f * sign, vertical, FlipAnimation.ScaleUpDownEnum.SCALE_DOWN);
        away.setDuration(duration);
        away.setAnimationListener(new ShowOnStartAnimationListener(out));
        FlipAnimation back = new FlipAnimation(-90f * sign, 0f, vertical, FlipAnimation.ScaleUpDownEnum.SCALE_UP);
        back.setDuration(duration);
        back.setStartOffset(duration);
        out.startAnimation(away);
        in.setVisibility(View.VISIBLE);
        in.startAnimation(back);
    }
}
