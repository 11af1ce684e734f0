/*
 * A lazily made singleton, registered on the default EventBus when it is first made, that maps
 * each widget type to one listener. Setting a listener for a type replaces the one before it. A
 * widget event reaches that listener only when EventMessageSwitchMap gives 1 for the message's
 * type.
 */
package com.dorlebex.sdk.api.general;

import com.dorlebex.sdk.api.general.enums.WidgetType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import app.listeners.eventmap.EventMessageSwitchMap;

/**
 * One shown interstitial per widget type: the last one shown hears when a page of its type
 * posts INTERSTITIAL_AD_CLOSE.
 */
public class UniquePlacement {

    public interface UniqueInterstitialListener {
        void onInterstitialClose();
    }

    private static UniquePlacement sInstance;
    private final HashMap<WidgetType, UniqueInterstitialListener> mListeners = new HashMap<>();

    /**
     * Synchronized, so two first calls cannot make and register two instances.
     */
    public static synchronized UniquePlacement getInstance() {
        if (sInstance == null) {
            sInstance = new UniquePlacement();
            EventBus.getDefault().register(sInstance);
        }
        return sInstance;
    }

    public void setInterstitialListener(WidgetType widgetType, UniqueInterstitialListener listener) {
        // Passing null clears the type in effect, since onWidgetEvent skips null listeners.
        mListeners.put(widgetType, listener);
    }

    @Subscribe
    public void onWidgetEvent(WidgetEventMessage message) {
        // A widget type that has no listener gives null, and its message is ignored.
        UniqueInterstitialListener listener = mListeners.get(message.getWidgetType());
        if (listener != null && EventMessageSwitchMap.$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[
                message.getMessageType().ordinal()] == 1) {
            listener.onInterstitialClose();
        }
    }
}
