/*
 * Builds a static lookup, filled once when the class loads, that gives INSERT, UPDATE, DELETE and
 * LOAD the codes 1 to 4 by their DBactionType ordinal.
 */
package app.database;

import com.dorlebex.sdk.api.general.database.BaseTable;

// Maps BaseTable.DBactionType ordinals to switch case indices.
public class DbActionSwitchMap {
    /**
     * The array has one slot per enum constant, and any slot not set below stays 0, so a fifth
     * constant reads 0.
     */
    public static final int[] $SwitchMap$com$dorlebex$sdk$api$general$database$BaseTable$DBactionType = new int[BaseTable.DBactionType.values().length];

    static {
        // Each constant is set in its own try, so a constant missing at run time skips only its
        // own slot.
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$database$BaseTable$DBactionType[BaseTable.DBactionType.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$database$BaseTable$DBactionType[BaseTable.DBactionType.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$database$BaseTable$DBactionType[BaseTable.DBactionType.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorlebex$sdk$api$general$database$BaseTable$DBactionType[BaseTable.DBactionType.LOAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
