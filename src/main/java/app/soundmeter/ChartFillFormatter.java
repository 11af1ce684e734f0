/*
 * Sets the line chart's fill boundary: every data set's area fill is drawn down to the fixed
 * y-value -10. The data set and data provider passed in do not change this value.
 */
package app.soundmeter;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.telvatro.compass_mapnavigation.soundmeter.MainActivity;

public class ChartFillFormatter implements FillFormatter {

    public final MainActivity activity;

    public ChartFillFormatter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet,
                                     LineDataProvider dataProvider) {
        return -10;
    }
}
