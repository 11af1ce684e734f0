/*
 * Builds a lookup table from each banner position's ordinal to a fixed case number from 1 to 9, so
 * a switch over positions can use stable numbers instead of ordinals. For example, TOP reads 1 and
 * BOTTOM_RIGHT reads 9 whatever their ordinals are.
 */
package banner.presenter;

import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.BANNER_POSITION;

public class BannerPositionSwitchMap {
    /**
     * Sized by the enum's constant count at class load, so any position ordinal indexes in range;
     * slots not assigned below stay 0.
     */
    public static final int[] $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION = new int[BANNER_POSITION.values().length];

    static {
        // Each assignment is guarded on its own: if a named constant is absent from the enum at
        // run time, the NoSuchFieldError is swallowed, only that slot stays 0, and the remaining
        // slots still fill.
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.TOP_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.BOTTOM_CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.TOP_LEFT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.TOP_RIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.BOTTOM_LEFT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$ui_views$new_dorlebex_banner$BANNER_POSITION[BANNER_POSITION.BOTTOM_RIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
