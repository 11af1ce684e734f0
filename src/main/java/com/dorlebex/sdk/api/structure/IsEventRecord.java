/*
 * A mutable record with public fields and a setter for each, as returned by the event table's
 * takeRecord. SdkReceiver.logInstall reads its package name, advertiser id, widget type, style id,
 * name and position index to build the conversion event.
 */
package com.dorlebex.sdk.api.structure;

/**
 * A promoted-app click kept until the app's install is seen (install attribution).
 */
public class IsEventRecord {

    public String packageName;
    public String contentType;
    public String name;
    /**
     * Passed through unchanged as the position in the conversion event.
     */
    public int positionIndex;
    public String advertiserId;
    public String timeStamp;
    public String widgetType;
    public String styleId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
}
