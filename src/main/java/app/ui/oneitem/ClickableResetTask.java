/*
 * Runnable posted by PageChangeListener that makes the pager adapter clickable again once its
 * delay has passed.
 */
package app.ui.oneitem;

public class ClickableResetTask implements Runnable {
    public final PageChangeListener pageListener;

    public ClickableResetTask(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void run() {
        this.pageListener.view.mAdapter.toggleIsClickable(true);
    }
}
