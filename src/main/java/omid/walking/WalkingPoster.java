package omid.walking;

public final class WalkingPoster implements Runnable {

    @Override
    public final void run() {
        // Nothing is posted while e() returns null.
        if (com.iab.omid.library.startapp.walking.a_2.e() != null) {
            // f() is posted at once.
            com.iab.omid.library.startapp.walking.a_2.e().post(com.iab.omid.library.startapp.walking.a_2.f());
            // g() is posted 200 ms later.
            com.iab.omid.library.startapp.walking.a_2.e().postDelayed(com.iab.omid.library.startapp.walking.a_2.g(), 200L);
        }
    }
}
