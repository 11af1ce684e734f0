/*
 * Checks that running a GetRequestTask directly sends a GET to the test server with its parameters
 * form-encoded in the query.
 */
package app.server.request;

import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class GetRequestTaskTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    @Test
    public void fireAndForgetGetReachesServer() {
        ContentValues params = new ContentValues();
        params.put("item", "7 & 8");
        new GetRequestTask("https://sdk-api.acme.example/track/click", params).run();
        // The space becomes a plus sign and the ampersand becomes %26, so the query holds one
        // parameter instead of splitting at the ampersand.
        assertTrue(stand.request("GET /track/click?item=7+%26+8") != null);
    }
}
