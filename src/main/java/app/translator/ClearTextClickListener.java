/*
 * Empties both the source and the target text fields of the translation screen on click. The
 * chosen languages and spinner selections stay unchanged.
 */
package app.translator;

import android.view.View;

import com.telvatro.compass_mapnavigation.translator.TranslationActivity;

public class ClearTextClickListener implements View.OnClickListener {
    public final TranslationActivity activity;

    public ClearTextClickListener(TranslationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        TranslationActivity.getSourceEditText(this.activity).setText("");
        TranslationActivity.getTargetEditText(this.activity).setText("");
    }
}
