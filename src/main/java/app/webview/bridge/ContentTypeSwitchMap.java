/*
 * Holds a table indexed by ContentType ordinal that maps PROMOTED_PLAY_APPLICATION to case 1, HTML
 * to case 2 and every other constant to 0.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.general.enums.ContentType;

public class ContentTypeSwitchMap {

    // Maps ContentType ordinals to switch case indices
    public static final int[] $SwitchMap$com$dorlebex$sdk$api$general$enums$ContentType = new int[ContentType.values().length];

    static {
        // A NoSuchFieldError for an absent constant is swallowed, so its slot stays 0 and the
        // class still initializes.
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$enums$ContentType[ContentType.PROMOTED_PLAY_APPLICATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$enums$ContentType[ContentType.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

    }
}
