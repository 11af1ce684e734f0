package omid.walking;

public final class WalkingPoster implements Runnable {

    @Override
    public final void run() {
        // Nothing is posted while getHandler() returns null.
        if (com.iab.omid.library.startapp.walking.ViewTreeWalker.getHandler() != null) {
            // getWalkTask() is posted at once.
            com.iab.omid.library.startapp.walking.ViewTreeWalker.getHandler().post(com.iab.omid.library.startapp.walking.ViewTreeWalker.getWalkTask());
            // getRepeatTask() is posted 200 ms later.
            com.iab.omid.library.startapp.walking.ViewTreeWalker.getHandler().postDelayed(com.iab.omid.library.startapp.walking.ViewTreeWalker.getRepeatTask(), 200L);
        }
    }
}
