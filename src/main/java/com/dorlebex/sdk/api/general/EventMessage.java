/*
 * A value that holds one MessageType, fixed at construction and with no payload, so subscribers
 * tell messages apart by type and, for WidgetEventMessage, by widget type as well.
 */
package com.dorlebex.sdk.api.general;

/**
 * A message posted on the default EventBus.
 */
public class EventMessage {

    public enum MessageType {
        INIT_SDK, INIT_SDK_FAIL_NO_SERVER_RESULT, INIT_SDK_FAIL_VALIDATION_EXCEPTION,
        INTERSTITIAL_AD_CLOSE, OPENED, CLOSED, READY, LOAD_FAILED, NO_OFFERS, REWARDED,
        REWARDED_VIDEO_STARTED, PLAYER_OPEN, PLAYER_CLOSE, MAXIMIZED_PLAYER_OPEN,
        MAXIMIZED_PLAYER_CLOSE
    }

    private final MessageType messageType;

    public EventMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageType getMessageType() {
        return messageType;
    }
}
