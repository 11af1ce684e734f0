/*
 * Checks that AppPropertiesInserter waits for run before it writes anything. Building it stores
 * nothing. Running it saves the given properties into the configuration table, after which
 * loadAppProperties returns them with the same waterfall domain.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorlebex.sdk.api.general.database.ConfigurationTable;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPropertiesInserterTest {

    @Test
    public void deferredInsertStoresProperties() throws Exception {
        ConfigurationTable table = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getConfigTable();
        Runnable insert = new AppPropertiesInserter(table,
                new PropertiesObj(new JSONObject().put("waterfall_domain", "w.acme.example")));
        // Nothing is loaded before run, which shows that the constructor alone does not write.
        assertNull(table.loadAppProperties());
        insert.run();
        assertEquals("w.acme.example", table.loadAppProperties().getWaterfallDomain());
    }
}
