/*
 * Keeps the chat list scrolled to its newest row. On each change to the chat adapter's data, it
 * selects the last position, count minus one; with an empty adapter that position is -1.
 */
package app.translator;

import android.database.DataSetObserver;

import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

public class ChatListAutoScrollObserver extends DataSetObserver {

    public final ConversationActivity activity;
    public ChatListAutoScrollObserver(ConversationActivity conversationActivity) {
        this.activity =conversationActivity;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        ConversationActivity.getChatListView(activity).setSelection(ConversationActivity.getChatAdapter(activity).getCount() - 1);
    }
}
