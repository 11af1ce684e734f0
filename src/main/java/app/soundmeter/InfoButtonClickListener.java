/*
 * Opens an info dialog when its view is clicked. Each click builds a new InfoDialog whose message,
 * title and button label come from three string resources, then shows it.
 */
package app.soundmeter;

import android.view.View;

import com.telvatro.compass_mapnavigation.R;
import com.telvatro.compass_mapnavigation.soundmeter.InfoDialog;
import com.telvatro.compass_mapnavigation.soundmeter.MainActivity;

public class InfoButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InfoButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        InfoDialog.Builder builder = new InfoDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.activity_infobull));
        builder.setTitle(activity.getString(R.string.activity_infotitle));
        // The only button is the negative one, and DialogDismissListener closes the dialog when it
        // is pressed.
        builder.setNegativeButton(activity.getString(R.string.activity_infobutton), new DialogDismissListener(this));
        builder.create().show();
    }
}
