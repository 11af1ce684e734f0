/*
 * Opens the prize screen through QXWidgets.showPrizeActivity when its view is clicked. The stored
 * StartActivity is passed as the context.
 */
package app.start;

import android.view.View;

import com.zenrarel.spelling.nanoqx.widgets.QXWidgets;
import com.telvatro.compass_mapnavigation.StartActivity;

public class PrizeClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public PrizeClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        QXWidgets.showPrizeActivity(activity);
    }
}
