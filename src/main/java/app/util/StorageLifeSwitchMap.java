/*
 * Fills a static lookup once at class load that gives APP, SESSION and WIDGET the codes 1 to 3 by
 * their StorageLife ordinal.
 */
package app.util;

import com.dorlebex.sdk.api.general.utils.StorageLife;

// Maps StorageLife ordinals to switch case indices.
public class StorageLifeSwitchMap {
    public static final int[] $SwitchMap$com$dorlebex$sdk$api$general$utils$StorageLife = new int[StorageLife.values().length];

    static {
        // Each constant has its own try, so one missing at run time leaves only its slot at the
        // default 0.
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$utils$StorageLife[StorageLife.APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$utils$StorageLife[StorageLife.SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$utils$StorageLife[StorageLife.WIDGET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
