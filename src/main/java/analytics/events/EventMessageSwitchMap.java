/*
 * Maps the ordinal of each EventMessage.MessageType constant to a small case number, 1 to 3 for
 * the three init outcomes, so a switch can branch on that number instead of on the enum.
 */
package analytics.events;

import com.dorlebex.sdk.api.general.EventMessage;

public class EventMessageSwitchMap {

    /**
     * The array is sized to the enum's constant count, and slots for constants not assigned below
     * stay 0.
     */
    public static final int[] $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType = new int[EventMessage.MessageType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at runtime raises
        // NoSuchFieldError for its slot only; that slot stays 0 and the remaining slots are still
        // filled.
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.INIT_SDK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.INIT_SDK_FAIL_NO_SERVER_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.INIT_SDK_FAIL_VALIDATION_EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
