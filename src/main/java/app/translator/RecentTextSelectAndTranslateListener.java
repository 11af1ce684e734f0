/*
 * Translates an entry picked from a dialog's list of recent texts. The clicked position indexes
 * the stored list, and that entry becomes the text to translate with the message marked left. The
 * dialog closes before a new ChatTranslateTask runs on the text.
 */
package app.translator;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

import java.util.ArrayList;

public class RecentTextSelectAndTranslateListener implements AdapterView.OnItemClickListener {
    public final ArrayList list;
    public final Dialog dialog;
    public final ConversationActivity activity;

    public RecentTextSelectAndTranslateListener(ConversationActivity conversationActivity, ArrayList arrayList, Dialog dialog) {
        this.activity=conversationActivity;
        this.list=arrayList;
        this.dialog=dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The raw list is cast for each entry, so an entry that is not a String fails here with a
        // ClassCastException.
        ConversationActivity.setTextToTranslate(this.activity, (String) this.list.get(i));
        ConversationActivity.setMessageLeft(activity, true);
        this.dialog.dismiss();
        this.activity.new ChatTranslateTask().execute(ConversationActivity.getTextToTranslate(this.activity));
    }
}
