/*
 * Runnable that logs a sponsored conversion. It parses position index, reward key and reward value
 * from strings to ints. It passes them, with category, action, label, the wrapper's widget type
 * and style id and a new Event, to EventManager.logSponsoredConversionEvent.
 */
package app.webview.bridge;

import com.dorlebex.events.Event;
import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class SponsoredConversionTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String positionIndex;
    public final String rewardKey;
    public final String rewardValue;
    public final String category;
    public final String action;
    public final String label;

    public SponsoredConversionTask(
            HtmlViewWrapper wrapper,
            String positionIndex,
            String rewardKey,
            String rewardValue,
            String category,
            String action,
            String label) {
        this.wrapper = wrapper;
        this.positionIndex = positionIndex;
        this.rewardKey = rewardKey;
        this.rewardValue = rewardValue;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public void run() {
        // Each of the three numbers is parsed on its own, and a failure is logged and leaves only
        // that number at 0. For example, positionIndex "2", rewardKey "x" and rewardValue "50" are
        // logged as 2, 0, 50.
        int intPositionIndex = 0;
        int intRewardKey = 0;
        int intRewardValue = 0;

        try {
            intPositionIndex = Integer.parseInt(positionIndex);
        } catch (final Exception e) {
            SDKLogger.printErrorLog(HtmlViewWrapper.TAG, "Error when trying to parse positionIndex: " + e.getMessage());
        }

        try {
            intRewardKey = Integer.parseInt(rewardKey);
        } catch (final Exception e) {
            SDKLogger.printErrorLog(HtmlViewWrapper.TAG, "Error when trying to parse rewardKey: " + e.getMessage());
        }

        try {
            intRewardValue = Integer.parseInt(rewardValue);
        } catch (final Exception e) {
            SDKLogger.printErrorLog(HtmlViewWrapper.TAG, "Error when trying to parse rewardValue: " + e.getMessage());
        }

        // Unlike the generic event task, this Event gets no log level or extra parameters here
        // before it is logged.
        final Event event = new Event();
        EventManager.getInstance(wrapper.getContext()).logSponsoredConversionEvent(
                wrapper.getContext(),
                wrapper.mWidgetType,
                wrapper.mStyleId,
                event,
                category,
                action, label, intPositionIndex, intRewardKey, intRewardValue);
    }
}
