/*
 * Exposes a circular progress drawable's sweep angle as an android.util.Property, so an animator
 * can drive it by name; get and set delegate to the drawable's own accessors for the drawable
 * passed to each call.
 */
package animation.progress;

import android.util.Property;

import com.dorlebex.sdk.api.ui_views.loading_progress_view.CircularProgressDrawable;

public class SweepAngleProperty extends Property<CircularProgressDrawable, Float> {
    public final CircularProgressDrawable drawable;

    public SweepAngleProperty(CircularProgressDrawable drawable, Class type, String name) {
        super(type, name);
        this.drawable = drawable;
    }

    @Override
    public Float get(CircularProgressDrawable object) {
        return object.getCurrentSweepAngle();
    }

    @Override
    public void set(CircularProgressDrawable object, Float value) {
        object.setCurrentSweepAngle(value);
    }
}
