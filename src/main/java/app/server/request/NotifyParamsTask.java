/*
 * Runnable posted to the main looper by SdkParamsCollector so that the collected parameter map
 * reaches its callback on the UI thread; does nothing when no callback was given.
 */
package app.server.request;

public class NotifyParamsTask implements Runnable {

    public final SdkParamsCollector task;

    public NotifyParamsTask(SdkParamsCollector task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onResult(task.values);
        }
    }
}
