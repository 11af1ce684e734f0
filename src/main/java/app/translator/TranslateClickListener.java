/*
 * Runs TranslationActivity.translate for the stored activity on each click; the clicked view
 * itself is not used.
 */
package app.translator;

import android.view.View;

import com.telvatro.compass_mapnavigation.translator.TranslationActivity;

public class TranslateClickListener implements View.OnClickListener {
    public final TranslationActivity activity;

    public TranslateClickListener(TranslationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        TranslationActivity.translate(this.activity);
    }
}
