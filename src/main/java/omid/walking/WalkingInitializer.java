package omid.walking;

/**
 * Passes the result of a_2.a() to a_2.b when run.
 */
public final class WalkingInitializer implements Runnable {

    @Override
    public final void run() {
        com.iab.omid.library.startapp.walking.a_2.b(com.iab.omid.library.startapp.walking.a_2.a());
    }
}
