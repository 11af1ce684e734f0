/*
 * Supplies chat messages to a list view. Its own ArrayList is the source for count and items,
 * while ArrayAdapter's own add and clear still run alongside it. getView chooses one of four row
 * layouts from whether a message is a translation and whether it sits on the left, then writes the
 * message text into the row.
 */
package app.translator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvatro.compass_mapnavigation.R;
import com.telvatro.compass_mapnavigation.translator.ChatMessage;

import java.util.ArrayList;

public class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {

    /**
     * This list backs getCount and getItem, so it has to change only through add and clear to stay
     * in step with ArrayAdapter's copy.
     */
    public ArrayList<ChatMessage> messages;

    @Override
    public void add(ChatMessage object) {
        // The own list takes the row first: super.add notifies the observers, which read getCount.
        messages.add(object);
        super.add(object);
    }

    @Override
    public void clear() {
        // The own list empties first: super.clear notifies the observers, which read getCount.
        messages.clear();
        super.clear();
    }

    public ChatMessageAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        messages = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChatMessage getItem(int index) {
        return messages.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage chatMessageObj = getItem(position);
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null item leaves convertView as it came, and that view is returned unchanged.
        if (chatMessageObj != null) {

            // A new row is inflated for every non-null item, so a recycled convertView is always
            // replaced, never reused.
            if (chatMessageObj.isTranslation()) {
                if (chatMessageObj.isLeft()) {
                    convertView = inflater.inflate(R.layout.chat_translate_left, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.chat_translate_right, parent, false);
                }
            } else {
                if (chatMessageObj.isLeft()) {
                    convertView = inflater.inflate(R.layout.chat_left, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.chat_right, parent, false);
                }
            }
            // The id comes from the other library's R class, so each of the four layouts must
            // contain a view with that id.
            TextView chatText = convertView.findViewById(com.zenrarel.spelling.nanoqx.R.id.message);
            chatText.setText(chatMessageObj.getMessage());
        }
        return convertView;
    }
}
