package omid.walking;

/**
 * Passes the result of ViewTreeWalker.getInstance() to ViewTreeWalker.countWalk when run.
 */
public final class WalkingInitializer implements Runnable {

    @Override
    public final void run() {
        com.iab.omid.library.startapp.walking.ViewTreeWalker.countWalk(com.iab.omid.library.startapp.walking.ViewTreeWalker.getInstance());
    }
}
