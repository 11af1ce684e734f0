/*
 * Sound meter screen. While resumed it runs a SoundSamplingRunnable thread that checks the
 * volatile flags and the recorder through the static accessors, and handler is a SoundMeterHandler
 * bound to this activity. The public fields hold the readings, views and chart flags that those
 * app.soundmeter classes share with it. The recorder writes to /dev/null, so nothing is saved.
 */
package com.telvatro.compass_mapnavigation.soundmeter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.telvatro.compass_mapnavigation.R;

import java.io.IOException;
import java.util.Date;

import app.soundmeter.ChartFillFormatter;
import app.soundmeter.InfoButtonClickListener;
import app.soundmeter.ResetMeasureClickListener;
import app.soundmeter.SoundMeterHandler;
import app.soundmeter.SoundSamplingRunnable;

/**
 * The sound meter: samples the microphone's amplitude while the screen shows and draws the
 * readings on a dial, as numbers and on a line chart.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Public state shared with the app.soundmeter helpers; the private fields below are reached
     * only through the static methods.
     */
    public boolean resetRequested;
    public boolean chartReady;
    public MeterView meterView;
    public TextView minValue, avgValue, maxValue, currentValue;
    public int refreshCount;
    public long startTime;
    public float amplitude;
    public Handler handler = new SoundMeterHandler(this);

    private LineChart chart;
    private MediaRecorder recorder;
    /**
     * volatile because the sampling thread reads them while the main thread writes them.
     */
    private volatile boolean threadRunning;
    private volatile boolean listening;
    /**
     * A new Thread each onResume, since a Thread cannot be started twice.
     */
    private Thread samplingThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_meter);
        meterView = findViewById(R.id.meter_view);
        minValue = findViewById(R.id.min_value);
        avgValue = findViewById(R.id.avg_value);
        maxValue = findViewById(R.id.max_value);
        currentValue = findViewById(R.id.current_value);
        chart = findViewById(R.id.sound_chart);
        findViewById(R.id.btn_reset).setOnClickListener(new ResetMeasureClickListener(this));
        findViewById(R.id.btn_info).setOnClickListener(new InfoButtonClickListener(this));
        // If the permission is refused, onResume still runs the sampling thread, but recorder
        // stays null and listening stays false.
        if (!hasAudioPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    /**
     * Starts the recorder (once the permission is granted) and the sampling thread. The result
     * of the permission request comes before this call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (hasAudioPermission()) {
            startRecorder();
        }
        // Reset on every resume, so it marks the start of the current session in epoch
        // milliseconds.
        startTime = new Date().getTime();
        // Set before start so the new thread sees true from its first check.
        threadRunning = true;
        samplingThread = new Thread(new SoundSamplingRunnable(this));
        samplingThread.start();
    }

    /**
     * The interrupt makes the sampling loop clear its running flag and end; the recorder is
     * released once the loop no longer reads it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        samplingThread.interrupt();
        try {
            // Blocks the main thread until the loop ends; if the wait itself is interrupted,
            // teardown goes ahead anyway.
            samplingThread.join();
        } catch (InterruptedException ignored) {
        }
        // Cleared before stop, so isListening reports false from here on.
        listening = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any sound was captured
            }
            recorder.release();
            // Nulled so getRecorder returns null until the next resume and a repeated pause skips
            // this block.
            recorder = null;
        }
    }

    private boolean hasAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void startRecorder() {
        // A fresh recorder per resume; MediaRecorder needs source, format, encoder and output set
        // in this order before prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile("/dev/null");
        try {
            recorder.prepare();
            recorder.start();
            // Set only after start succeeds. On failure recorder stays non-null but unstarted and
            // listening stays false, and onPause's stop then throws and is caught.
            listening = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the chart over with an empty data set filled down to ChartFillFormatter's line.
     */
    public static void initChart(MainActivity activity) {
        LineDataSet dataSet = new LineDataSet();
        dataSet.setFillFormatter(new ChartFillFormatter(activity));
        activity.chart.setData(dataSet);
        // Set after the data is attached, so code that checks it finds the chart ready to take
        // entries.
        activity.chartReady = true;
    }

    public static void updateChart(MainActivity activity, float db, long time) {
        LineDataSet dataSet = activity.chart.getData();
        // x is the entry count before the add, so readings land at 0, 1, 2 and so on.
        dataSet.addEntry(new Entry(dataSet.getEntryCount(), db));
        activity.chart.invalidate();
    }

    public static boolean isThreadRunning(MainActivity activity) {
        return activity.threadRunning;
    }

    public static void setThreadRunning(MainActivity activity, boolean running) {
        activity.threadRunning = running;
    }

    /**
     * True from a successful start in startRecorder until onPause clears it.
     */
    public static boolean isListening(MainActivity activity) {
        return activity.listening;
    }

    public static MediaRecorder getRecorder(MainActivity activity) {
        return activity.recorder;
    }
}
