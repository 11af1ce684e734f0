/*
 * Stores the language code for the chosen row of the source-language spinner on the translation
 * activity, and shows a short toast when the selection is cleared.
 */
package app.translator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telvatro.compass_mapnavigation.translator.GlobalVars;
import com.telvatro.compass_mapnavigation.translator.TranslationActivity;

public class SourceLanguageListener implements AdapterView.OnItemSelectedListener {
    private final TranslationActivity activity;

    public SourceLanguageListener(TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // On selecting a spinner item
        String code = GlobalVars.LANGUAGE_CODES.get(i);
        // The spinner position doubles as the index into GlobalVars.LANGUAGE_CODES, so the
        // spinner's rows must be in the same order as that list; row 0 picks its first code.
        TranslationActivity.setSourceLanguageCode(activity, code);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Toast.makeText(activity.getApplicationContext(), "No option selected",
                        Toast.LENGTH_SHORT).show();
    }

}
