package com.dorlebex.sdk.api.general.animations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.animation.ScaleUpDownSwitchMap;

/**
 * Turns a view in 3D about its vertical (or horizontal) centre line, shrinking it to 75% on the
 * way as scaleType says.
 */
public class FlipAnimation extends Animation {

    public enum ScaleUpDownEnum {SCALE_UP, SCALE_DOWN, SCALE_CYCLE}

    private final float fromDegrees;
    private final float toDegrees;
    private final boolean aboutVerticalAxis;
    private final ScaleUpDownEnum scaleType;
    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    public FlipAnimation(float fromDegrees, float toDegrees, boolean aboutVerticalAxis, ScaleUpDownEnum scaleType) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.aboutVerticalAxis = aboutVerticalAxis;
        this.scaleType = scaleType;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float time, Transformation t) {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * time;
        float scale;
        switch (ScaleUpDownSwitchMap.$SwitchMap$com$dorlebex$sdk$api$general$animations$FlipAnimation$ScaleUpDownEnum[scaleType.ordinal()]) {
            case 1:
                scale = 0.75f + 0.25f * time;
                break;
            case 2:
                scale = 1f - 0.25f * time;
                break;
            default:
                scale = 1f - 0.25f * (1f - Math.abs(2f * time - 1f));
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        if (aboutVerticalAxis) camera.rotateY(degrees);
        else camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX, centerY);
    }
}
