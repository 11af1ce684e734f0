/*
 * Sends typed chat text for translation from the panel that ShowChatInputClickListener opened. It
 * hides the keyboard and the panel, stores the field's text as the text to translate, marks the
 * message as left, and runs a new ChatTranslateTask.
 */
package app.translator;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

 public class SendChatClickListener implements View.OnClickListener {
    public final ShowChatInputClickListener owner;
    public final InputMethodManager manager;

    public SendChatClickListener(ShowChatInputClickListener showChatInputClickListener, InputMethodManager inputMethodManager) {
        this.owner=showChatInputClickListener;
        this.manager=inputMethodManager;
    }

    @Override
    public void onClick(View view) {
        this.manager.hideSoftInputFromWindow(ConversationActivity.getInputEditText(this.owner.activity).getWindowToken(), 0);
        ConversationActivity.getInputLayout(this.owner.activity).setVisibility(View.GONE);
        ConversationActivity.setTextToTranslate(this.owner.activity, ConversationActivity.getInputEditText(this.owner.activity).getText().toString());
        // This marks the message left, while ChatInputSendClickListener runs the same steps and
        // marks it not left.
        ConversationActivity.setMessageLeft(this.owner.activity, true);
        // The task receives the value read back through getTextToTranslate, which is the field
        // text stored just before.
        this.owner.activity.new ChatTranslateTask().execute(ConversationActivity.getTextToTranslate(this.owner.activity));
    }
}
