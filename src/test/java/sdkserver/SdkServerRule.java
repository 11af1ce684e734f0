/*
 * JUnit rule: before() starts an SdkServer and sets the dorlebex.base_url system property to its
 * URL, and after() stops it and clears the property. request() searches the server's recorded
 * requests in arrival order. await() steps the main looper's clock until a condition holds, for
 * work that finishes on other threads.
 */
package sdkserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in SDK server for one test and points the SDK at it.
 */
public class SdkServerRule extends ExternalResource {

    public SdkServer server;

    @Override
    protected void before() throws Throwable {
        server = new SdkServer();
        System.setProperty("dorlebex.base_url", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        // Clearing the property keeps the next test from being sent to a stopped server.
        System.clearProperty("dorlebex.base_url");
    }

    /** The first request that starts with start ("METHOD path"), or null. */
    public String request(String start) {
        return request(start, "");
    }

    /**
     * The first request that starts with start and holds part, or null. A retry left by an earlier
     * test may reach this server too, so tests look for their own request.
     */
    public String request(String start, String part) {
        for (String request : server.requests) {
            // contains("") is always true, so request("GET /config") is the same as request("GET
            // /config", "").
            if (request.startsWith(start) && request.contains(part)) return request;
        }
        return null;
    }

    /** Runs the main looper, its clock moving 100 ms a step, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 steps: 50 s of looper time and at least 10 s of real sleep. The sleep gives
        // work on other threads real time to finish between steps.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A condition that never held fails the test here instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }
}
