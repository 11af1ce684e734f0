/*
 * Sends typed chat text for translation. It hides the keyboard and the input panel, marks the
 * message as not left, stores the field's text as the text to translate, and runs a new
 * ChatTranslateTask on it.
 */
package app.translator;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

public class ChatInputSendClickListener implements View.OnClickListener {
    public final ChatInputShowListener owner;
    public final InputMethodManager manager;

    public ChatInputSendClickListener(ChatInputShowListener chatInputShowListener, InputMethodManager inputMethodManager) {
        this.owner=chatInputShowListener;
        this.manager=inputMethodManager;
    }
    @Override
    public void onClick(View view) {
        this.manager.hideSoftInputFromWindow(ConversationActivity.getInputEditText(this.owner.activity).getWindowToken(), 0);
        ConversationActivity.getInputLayout(this.owner.activity).setVisibility(View.GONE);
        // SendChatClickListener performs the same steps but sets this flag to true.
        ConversationActivity.setMessageLeft(this.owner.activity, false);
        // The text is read after the panel is hidden; hiding a view does not clear its field, so
        // the typed words are still there.
        ConversationActivity.setTextToTranslate(this.owner.activity, ConversationActivity.getInputEditText(this.owner.activity).getText().toString());
        this.owner.activity.new ChatTranslateTask().execute(ConversationActivity.getTextToTranslate(this.owner.activity));
    }
}
