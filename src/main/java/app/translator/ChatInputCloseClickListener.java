/*
 * Closes the conversation screen's chat input panel. It hides the soft keyboard through the input
 * field's window token, then hides the input layout with GONE. The typed text stays in the field.
 */
package app.translator;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

public class ChatInputCloseClickListener implements View.OnClickListener {

    public final ChatInputShowListener owner;
    public final InputMethodManager manager;

    public ChatInputCloseClickListener(ChatInputShowListener chatInputShowListener, InputMethodManager inputMethodManager) {
        this.owner=chatInputShowListener;
        this.manager=inputMethodManager;
    }
    @Override
    public void onClick(View view) {
        this.manager.hideSoftInputFromWindow(ConversationActivity.getInputEditText(this.owner.activity).getWindowToken(), 0);
        ConversationActivity.getInputLayout(this.owner.activity).setVisibility(View.GONE);
    }
}
