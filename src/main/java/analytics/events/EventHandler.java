/*
 * Handler bound to a given Looper that keeps an EventManager reference; its handleMessage has an
 * empty body, so delivered messages cause no action.
 */
package analytics.events;

import android.os.Looper;
import android.os.Message;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.utils.Utils;

public class EventHandler extends Utils.StaticHandler {

        private final EventManager manager;

        public EventHandler(EventManager manager, Looper looper) {
            super(looper);
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
