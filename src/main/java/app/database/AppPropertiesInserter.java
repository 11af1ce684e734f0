/*
 * Wraps one insertAppProperties call on the given configuration table in a Runnable, so the
 * properties passed at construction are written each time run is invoked.
 */
package app.database;

import com.dorlebex.sdk.api.general.database.ConfigurationTable;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;

public class AppPropertiesInserter implements Runnable {

    public final ConfigurationTable table;
    public final PropertiesObj properties;

    public AppPropertiesInserter(ConfigurationTable table, PropertiesObj properties) {
        this.table = table;
        this.properties = properties;
    }

    @Override
    public void run() {
        table.insertAppProperties(properties);
    }
}
