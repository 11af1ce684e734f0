package omid.walking;

/**
 * Calls endWalks() on the result of ViewTreeWalker.getWalker for the held session.
 */
public final class WalkingFinisher implements Runnable {
    public com.iab.omid.library.startapp.walking.ViewTreeWalker walkingSession;

    public WalkingFinisher(com.iab.omid.library.startapp.walking.ViewTreeWalker walkingSession) {
        this.walkingSession = walkingSession;
    }

    @Override
    public final void run() {
        com.iab.omid.library.startapp.walking.ViewTreeWalker.getWalker(this.walkingSession).endWalks();
    }
}
