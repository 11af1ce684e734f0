/*
 * Home screen of the text recognizer: onCreate wires the search field's editor action to
 * SearchEditorActionListener and the capture button to onClick, then starts DelayedSplashThread.
 * Those helpers reach the private views through the static getSplashView and performSearch, which
 * take the activity as an argument. onCreate must have run before either is called, or the fields
 * they read are still null.
 */
package com.telvatro.compass_mapnavigation.textrecognizer;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.telvatro.compass_mapnavigation.R;

import app.textrecognizer.DelayedSplashThread;
import app.textrecognizer.SearchEditorActionListener;

/**
 * The text recognizer's home: a splash that hides after a delay, a web search for typed text and
 * the entry to the camera screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private View splashView;
    private EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_recognizer);
        splashView = findViewById(R.id.splash_view);
        searchText = findViewById(R.id.search_text);
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.btn_ocr_capture).setOnClickListener(this);
        new DelayedSplashThread(this).start();
    }

    @Override
    public void onClick(View v) {
        // Only the capture button is registered with this listener, so the clicked view is not
        // checked and every click opens the camera screen.
        startActivity(new Intent(this, OcrCaptureActivity.class));
    }

    public static View getSplashView(MainActivity activity) {
        return activity.splashView;
    }

    /**
     * Searches the web for the text in the search field.
     */
    public static void performSearch(MainActivity activity) {
        // The query is read when the search fires, not while typing; an empty field sends an empty
        // query.
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, activity.searchText.getText().toString());
        activity.startActivity(intent);
    }
}
