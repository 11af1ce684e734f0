/*
 * Opens the chat input panel and wires its icons. It shows the input layout, clears and focuses
 * the text field, and requests the soft keyboard. It then sets the send icon to
 * SendChatClickListener and the back icon to CloseChatInputClickListener, both sharing this
 * listener and one InputMethodManager. Apart from the listener classes it installs, it matches
 * ChatInputShowListener step for step.
 */
package app.translator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.telvatro.compass_mapnavigation.R;
import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

public class ShowChatInputClickListener implements View.OnClickListener {
    public final ConversationActivity activity;

    public ShowChatInputClickListener(ConversationActivity conversationActivity) {
        this.activity=conversationActivity;
    }

    @Override
    public void onClick(View view) {
        ConversationActivity.getInputLayout(this.activity).setVisibility(View.VISIBLE);
        ImageView imageView = this.activity.findViewById(R.id.image_send);
        ImageView backView = this.activity.findViewById(R.id.image_back);
        ConversationActivity.getInputEditText(this.activity).setText("");
        ConversationActivity.getInputEditText(this.activity).requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(ConversationActivity.getInputEditText(this.activity), InputMethodManager.SHOW_IMPLICIT);
        imageView.setOnClickListener(new SendChatClickListener(this, inputMethodManager));
        // Each open replaces the icons' listeners, so whichever opener ran last, this class or
        // ChatInputShowListener, decides which send listener runs.
        backView.setOnClickListener(new CloseChatInputClickListener(this, inputMethodManager));
    }

}
