/*
 * Builds a static lookup, filled once when the class loads, that gives PLAYER_OPEN, PLAYER_CLOSE,
 * MAXIMIZED_PLAYER_OPEN and MAXIMIZED_PLAYER_CLOSE the codes 1 to 4 by their ordinal.
 */
package app.event;

import com.dorlebex.sdk.api.general.EventMessage;

// Maps EventMessage.MessageType ordinals to switch case indices.
public class MessageTypeSwitchMap {
    /**
     * There is one slot per MessageType constant, and slots not set below stay 0, so any other
     * message type reads 0.
     */
    public static final int[] $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType = new int[EventMessage.MessageType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time leaves only that slot
        // at 0.
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.PLAYER_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.PLAYER_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.MAXIMIZED_PLAYER_OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.MAXIMIZED_PLAYER_CLOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
