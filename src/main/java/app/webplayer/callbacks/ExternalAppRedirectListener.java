package app.webplayer.callbacks;

import com.dorlebex.sdk.api.players.web_player.DorlebexWebView;
import com.dorlebex.sdk.api.players.web_player.WebPlayerView;

public class ExternalAppRedirectListener implements DorlebexWebView.IOnLounchExternalAppFromRedirectListener {

  public final WebPlayerView webPlayerView;

  public ExternalAppRedirectListener(WebPlayerView webPlayerView) {
    this.webPlayerView = webPlayerView;
  }

  /**
   * Runs when a redirect launches an external app; does nothing when the view has no remove listener.
   */
  @Override
  public void onLounch() {
    if (WebPlayerView.getRemoveViewListener(webPlayerView) != null) {
      WebPlayerView.getRemoveViewListener(webPlayerView).onRemoveView();
    }
  }
}
