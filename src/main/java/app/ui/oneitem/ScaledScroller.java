package app.ui.oneitem;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Stretches or shrinks every scroll's duration by mScaleFactor; 1 leaves durations unchanged.
 */
public class ScaledScroller extends Scroller {
    public double mScaleFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);

    }

    /**
     * Set the factor by which the duration will change
     *
     * @param sf scale factor
     */
    public void setScaleFactor(double sf) {
        mScaleFactor = sf;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Truncates toward zero: 250 ms at 2.0 gives 500 ms, 333 ms at 0.5 gives 166 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScaleFactor));
    }
}
