/*
 * A handler bound to the given looper whose handleMessage ignores every message it receives.
 */
package app.listeners2;

import android.os.Looper;
import android.os.Message;

import com.dorlebex.sdk.api.general.utils.Utils;

final public class ContentMessageHandler extends Utils.StaticHandler{

    public ContentMessageHandler(Looper looper)
    {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg)
    {
    }
}
