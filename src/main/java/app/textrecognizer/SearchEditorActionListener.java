/*
 * Runs MainActivity.performSearch when the keyboard's search action fires. Any other action id
 * returns false and is left to default handling, while true marks the search action as consumed.
 */
package app.textrecognizer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvatro.compass_mapnavigation.textrecognizer.MainActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener
    {
    public final MainActivity activity;
    public SearchEditorActionListener(MainActivity context) {
        this.activity=context;
    }

        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            MainActivity.performSearch(activity);
            return true;
        }
    }
