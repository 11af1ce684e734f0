/*
 * Swaps everything between the source and target sides of the translation screen: the stored
 * language codes, the spinner selections and the text of both fields.
 */
package app.translator;

import android.view.View;

import com.telvatro.compass_mapnavigation.translator.TranslationActivity;

public class SwapLanguagesClickListener implements View.OnClickListener {
    public final TranslationActivity activity;

    public SwapLanguagesClickListener(TranslationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // Each swap keeps one side in a local first, because setting the other side overwrites it.
        // With source "en" and target "fr", srcLang holds "en" while source becomes "fr", and then
        // target gets "en".
        String srcLang = TranslationActivity.getSourceLanguage(activity);
        TranslationActivity.setSourceLanguage(this.activity, TranslationActivity.getTargetLanguage(activity));
        TranslationActivity.setTargetLanguage(this.activity, srcLang);
        int sourcePosition = TranslationActivity.getSourceSpinner(this.activity).getSelectedItemPosition();
        int targetPosition = TranslationActivity.getTargetSpinner(this.activity).getSelectedItemPosition();
        // Both positions are read before either one changes, so neither read can return an already
        // swapped value.
        TranslationActivity.getSourceSpinner(this.activity).setSelection(targetPosition);
        TranslationActivity.getTargetSpinner(this.activity).setSelection(sourcePosition);
        String editTextSrc = TranslationActivity.getSourceEditText(this.activity).getText().toString();
        String editTextTarget = TranslationActivity.getTargetEditText(this.activity).getText().toString();
        // Both texts are copied to strings before either field is rewritten, for the same reason.
        TranslationActivity.getSourceEditText(this.activity).setText(editTextTarget);
        TranslationActivity.getTargetEditText(this.activity).setText(editTextSrc);
    }
}
