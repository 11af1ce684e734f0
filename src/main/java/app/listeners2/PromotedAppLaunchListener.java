/*
 * Handles the parental-lock outcome for a promoted app item. With no lock, or with a correct
 * password, it runs the click action through ContentExecutionHandler.onPromotedAppItemClick. It
 * then stores an IsEventRecord describing the click in the database's IsEvent table. A wrong
 * password skips both steps and only logs an event. The two success paths build identical records,
 * so a change to one must be copied to the other.
 */
package app.listeners2;

import android.content.Context;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.structure.IsEventRecord;

final public class PromotedAppLaunchListener implements ContentExecutionHandler.IOnParentalLockStatusListener
{
    final public Context context;
    final public ContentItem item;
    final public String widgetType;
    final public String styleId;
    final public int positionIndex;
    final public boolean promotedFlag;

    public PromotedAppLaunchListener(Context context, ContentItem item, String widgetType, String styleId, int positionIndex, boolean promotedFlag)
    {
        this.context = context;
        this.item = item;
        this.widgetType = widgetType;
        this.styleId = styleId;
        this.positionIndex = positionIndex;
        this.promotedFlag = promotedFlag;
    }

    @Override
    public void onLockActive(boolean isPasswordOk)
    {
        if(isPasswordOk)
        {
            ContentExecutionHandler.onPromotedAppItemClick(context, item,widgetType, styleId, positionIndex, promotedFlag);
            // The record is built only after the click handler returns. It stores the item's id as
            // the package name, along with the content type, name, position, advertiser and widget
            // context.
            IsEventRecord isEvent = new IsEventRecord();
            isEvent.setPackageName(item.getId());
            isEvent.setContentType(item.getContentType().toString());
            isEvent.setName(item.getName());
            isEvent.setPositionIndex(positionIndex);
            isEvent.setAdvertiserId(item.getAdvertiserID());
            // The current epoch milliseconds are stored as a decimal string, because the string
            // concatenation turns the long into text.
            isEvent.setTimeStamp(""+System.currentTimeMillis());
            isEvent.setWidgetType(widgetType);
            isEvent.setStyleId(styleId);
            DatabaseManager.getInstance(context).getIsEventTable().insertRecord(isEvent);
        }
        else
        {
            // A wrong password writes no IsEvent record.
            EventManager.getInstance(context).logEvent(context, widgetType, styleId, EventManager.LOG_NORMAL_LEVEL, null, "Sponsored Content", "Incorrect Password", item.getId());
        }
    }

    @Override
    public void onLockNotActive()
    {
        ContentExecutionHandler.onPromotedAppItemClick(context, item,widgetType, styleId, positionIndex, promotedFlag);
        IsEventRecord isEvent = new IsEventRecord();
        isEvent.setPackageName(item.getId());
        isEvent.setContentType(item.getContentType().toString());
        isEvent.setName(item.getName());
        isEvent.setPositionIndex(positionIndex);
        isEvent.setAdvertiserId(item.getAdvertiserID());
        isEvent.setTimeStamp(""+System.currentTimeMillis());
        isEvent.setWidgetType(widgetType);
        isEvent.setStyleId(styleId);
        DatabaseManager.getInstance(context).getIsEventTable().insertRecord(isEvent);
    }
}
