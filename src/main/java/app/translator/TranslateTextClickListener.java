/*
 * Starts a new TranslateTask on the source field's current text with each click. The text is read
 * at click time, not when the listener is created.
 */
package app.translator;

import android.view.View;

import com.telvatro.compass_mapnavigation.translator.TranslationActivity;

public class TranslateTextClickListener implements View.OnClickListener {
    public final TranslationActivity activity;

    public TranslateTextClickListener(TranslationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.new TranslateTask().execute(TranslationActivity.getSourceEditText(this.activity).getText().toString());
    }
}
