/*
 * Adds a widget type to EventMessage so a bus subscriber such as UniquePlacement can route
 * messages by the kind of widget they concern.
 */
package com.dorlebex.sdk.api.general;

import com.dorlebex.sdk.api.general.enums.WidgetType;

/**
 * An EventMessage about one widget type's unit.
 */
public class WidgetEventMessage extends EventMessage {

    private final WidgetType widgetType;

    public WidgetEventMessage(MessageType messageType, WidgetType widgetType) {
        super(messageType);
        this.widgetType = widgetType;
    }

    public WidgetType getWidgetType() {
        return widgetType;
    }
}
