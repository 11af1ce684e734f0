/*
 * Speaks a tapped chat message aloud. The clicked position picks the message from the
 * conversation's chat adapter, and its text and language code go to ConversationActivity.speak; a
 * null item is skipped.
 */
package app.translator;

import android.view.View;
import android.widget.AdapterView;

import com.telvatro.compass_mapnavigation.translator.ChatMessage;
import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

public class ChatMessageClickListener implements AdapterView.OnItemClickListener {

    public ChatMessageClickListener(ConversationActivity conversationActivity) {
        this.activity=conversationActivity;
    }

    public final ConversationActivity activity;
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ChatMessage chatMessageObj = ConversationActivity.getChatAdapter(activity).getItem(i);
        if (chatMessageObj != null) {
            ConversationActivity.speak(activity, chatMessageObj.getMessage(), chatMessageObj.getLanguageCode());
        }
    }
}
