package omid.walking;

/**
 * Calls b() on the result of a_2.a for the held session.
 */
public final class WalkingFinisher implements Runnable {
    public com.iab.omid.library.startapp.walking.a_2 walkingSession;

    public WalkingFinisher(com.iab.omid.library.startapp.walking.a_2 walkingSession) {
        this.walkingSession = walkingSession;
    }

    @Override
    public final void run() {
        com.iab.omid.library.startapp.walking.a_2.a(this.walkingSession).b();
    }
}
