/*
 * Wraps one event bulk in a Runnable that, when run, starts an EventSyncAsyncTask for it on the
 * given Context. It picks the executor by platform level, and if starting the task fails it logs
 * the failure instead of throwing.
 */
package analytics.events;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.dorlebex.events.EventBulk;
import com.dorlebex.events.EventManager;
import com.dorlebex.events.EventSyncAsyncTask;
import com.dorlebex.sdk.api.general.utils.SDKLogger;

public class EventSyncRunnable implements Runnable {

        private final EventManager manager;
        private final Context context;
        private final EventBulk bulk;

        public EventSyncRunnable(EventManager manager, Context context, EventBulk bulk) {
            this.manager = manager;
            this.context = context;
            this.bulk = bulk;
        }

        @Override
        public void run() {
            AsyncTask<EventBulk, Void, Void> task = new EventSyncAsyncTask(context);
            try {
                // Below HONEYCOMB execute already runs tasks in parallel.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    task.execute(bulk);
                } else {
                    // From HONEYCOMB on, plain execute runs tasks one at a time, so passing the
                    // thread pool executor keeps syncs running in parallel, as they do on older
                    // releases.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bulk);
                }
            } catch (OutOfMemoryError | Exception e) {
                SDKLogger.printErrorLog("Failed server syncing event.");
            }
        }
    }
