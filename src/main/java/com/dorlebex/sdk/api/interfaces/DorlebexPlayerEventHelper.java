/*
 * Links the default EventBus to an IPlayerListener. While the helper is registered, every
 * EventMessage reaches onEventMessage, and each of the four player message types becomes exactly
 * one listener call.
 */
package com.dorlebex.sdk.api.interfaces;

import com.dorlebex.sdk.api.general.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event.MessageTypeSwitchMap;

/**
 * Turns the player messages posted on the EventBus into open and close calls; the maximized
 * player's pair is reported as auto.
 */
public class DorlebexPlayerEventHelper {

    public interface IPlayerListener {
        void onOpen(boolean isAutoPlayerOpen);

        void onClose(boolean isAutoPlayerClose);
    }

    private final IPlayerListener listener;

    public DorlebexPlayerEventHelper(IPlayerListener listener) {
        this.listener = listener;
    }

    public void register() {
        // EventBus throws when the same subscriber registers twice, so a repeated register does
        // nothing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the message.
     */
    @Subscribe
    public void onEventMessage(EventMessage message) {
        // The map gives each message type a case number. Cases 1 and 2 are the plain open and
        // close, 3 and 4 the auto pair, and any other type makes no call.
        switch (MessageTypeSwitchMap.$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[
                message.getMessageType().ordinal()]) {
            case 1:
                listener.onOpen(false);
                break;
            case 2:
                listener.onClose(false);
                break;
            case 3:
                listener.onOpen(true);
                break;
            case 4:
                listener.onClose(true);
                break;
        }
    }
}
