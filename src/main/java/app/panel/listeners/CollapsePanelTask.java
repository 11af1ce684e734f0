/*
 * Runnable that collapses the panel view of the FirstLaunchOpenTask that scheduled it.
 */
package app.panel.listeners;

public class CollapsePanelTask implements Runnable {
    public final FirstLaunchOpenTask parent;

    public CollapsePanelTask(FirstLaunchOpenTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.collapsePanelView();
    }
}
