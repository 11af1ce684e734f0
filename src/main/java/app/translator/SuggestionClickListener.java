/*
 * Copies the tapped suggestion into the translation activity's input view, then closes the dialog
 * that listed the suggestions.
 */
package app.translator;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.telvatro.compass_mapnavigation.translator.TranslationActivity;

import java.util.ArrayList;

public class SuggestionClickListener implements AdapterView.OnItemClickListener {
    private final TranslationActivity activity;
    /**
     * This is a raw list, and the entry at the tapped position is cast to CharSequence, so a
     * non-text element throws ClassCastException.
     */
    private final ArrayList items;
    private final Dialog dialog;

    public SuggestionClickListener(TranslationActivity activity, ArrayList items, Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        TranslationActivity.getInputTextView(activity).setText((CharSequence) items.get(position));
        dialog.dismiss();
    }
}
