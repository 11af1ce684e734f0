/*
 * A Runnable that calls onRestoreClick on the held listener when run, and does nothing if the
 * listener is null.
 */
package app.listeners2;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;

final public class RestoreClickTask implements Runnable{
    final public ContentExecutionHandler.IOnHandleClickListener listener;

    public RestoreClickTask(ContentExecutionHandler.IOnHandleClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        // Any exception the listener throws is caught and discarded, so it never escapes run.
        try
        {
            if(listener != null)
                listener.onRestoreClick();
        }
        catch (Exception e) {
        }
    }
}
