/*
 * Closes the chat input panel that ShowChatInputClickListener opened. It hides the soft keyboard
 * through the input field's window token, then hides the input layout with GONE, leaving the typed
 * text in place.
 */
package app.translator;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

 public class CloseChatInputClickListener implements View.OnClickListener {
    public final ShowChatInputClickListener owner;
    public final InputMethodManager manager;

    public CloseChatInputClickListener(ShowChatInputClickListener showChatInputClickListener, InputMethodManager inputMethodManager) {
        this.owner=showChatInputClickListener;
        this.manager=inputMethodManager;
    }

    @Override
    public void onClick(View view) {
        this.manager.hideSoftInputFromWindow(ConversationActivity.getInputEditText(owner.activity).getWindowToken(), 0);
        ConversationActivity.getInputLayout(owner.activity).setVisibility(View.GONE);
    }
}
