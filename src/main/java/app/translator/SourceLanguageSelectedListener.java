/*
 * Sets the conversation's source language from a spinner choice. The selected position indexes
 * GlobalVars.LANGUAGE_CODES, so the spinner entries must follow that list's order. When the
 * selection is cleared, a short toast says that no option is selected.
 */
package app.translator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telvatro.compass_mapnavigation.translator.ConversationActivity;
import com.telvatro.compass_mapnavigation.translator.GlobalVars;

public class SourceLanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ConversationActivity activity;

    public SourceLanguageSelectedListener(ConversationActivity conversationActivity){
        this.activity=conversationActivity;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ConversationActivity.setSourceLanguage(activity, GlobalVars.LANGUAGE_CODES.get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Toast.makeText(activity.getApplicationContext(), "No option selected", Toast.LENGTH_SHORT).show();
    }
}
