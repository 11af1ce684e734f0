/*
 * Single-screen translator. TranslateTask sends the source text, typed or picked from
 * speech-recognition choices, to an HTTP translation server through requestTranslation, writes the
 * answer to the target field and speaks it. startListening, showChoices and requestTranslation are
 * static and take everything they need as arguments, so ConversationActivity reuses them.
 * Listeners in app.translator change the languages and fields through the static getters and
 * setters. TranslateTask copies the two codes when constructed, so a later change does not reach a
 * running request.
 */
package com.telvatro.compass_mapnavigation.translator;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telvatro.compass_mapnavigation.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import app.translator.ClearTextClickListener;
import app.translator.SourceLanguageListener;
import app.translator.SpeechProgressListener;
import app.translator.SuggestionClickListener;
import app.translator.SwapLanguagesClickListener;
import app.translator.TargetLanguageListener;
import app.translator.TranslateClickListener;
import app.translator.TranslateTextClickListener;

/**
 * Translates typed or spoken text between the two chosen languages and speaks the result.
 */
public class TranslationActivity extends AppCompatActivity {
    private EditText sourceEditText;
    private EditText targetEditText;
    private Spinner sourceSpinner;
    private Spinner targetSpinner;
    // One field per side: set*LanguageCode and set*Language both write it.
    private String sourceLanguage = GlobalVars.LANGUAGE_CODES.get(0);
    private String targetLanguage = GlobalVars.LANGUAGE_CODES.get(1);
    private ProgressDialog progressDialog;
    private TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);
        sourceEditText = findViewById(R.id.source_text);
        targetEditText = findViewById(R.id.target_text);
        sourceSpinner = findViewById(R.id.source_spinner);
        targetSpinner = findViewById(R.id.target_spinner);
        // Position 1 matches the targetLanguage default, LANGUAGE_CODES.get(1).
        targetSpinner.setSelection(1);
        sourceSpinner.setOnItemSelectedListener(new SourceLanguageListener(this));
        targetSpinner.setOnItemSelectedListener(new TargetLanguageListener(this));
        findViewById(R.id.clear_text).setOnClickListener(new ClearTextClickListener(this));
        findViewById(R.id.swap_languages).setOnClickListener(new SwapLanguagesClickListener(this));
        findViewById(R.id.translate).setOnClickListener(new TranslateClickListener(this));
        findViewById(R.id.translate_text).setOnClickListener(new TranslateTextClickListener(this));
        // Request code 1 is passed, but onActivityResult here does not check the code; any
        // successful recognition offers its choices.
        findViewById(R.id.speak_input).setOnClickListener(v -> startListening(this, sourceLanguage, 1));
        findViewById(R.id.btn_conversation).setOnClickListener(
                v -> startActivity(new Intent(this, ConversationActivity.class)));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.translating));
        tts = new TextToSpeech(this, null);
        tts.setOnUtteranceProgressListener(new SpeechProgressListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when recognition is cancelled or returns no data.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            Dialog dialog = new Dialog(this);
            // SuggestionClickListener receives the same list that is displayed and the dialog that
            // shows it.
            showChoices(this, results, dialog).setOnItemClickListener(new SuggestionClickListener(this, results, dialog));
        }
    }

    @Override
    protected void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }

    /**
     * Asks the device's recognizer for speech in the given language; the results come back to
     * onActivityResult with the request code.
     */
    public static void startListening(Activity activity, String languageCode, int requestCode) {
        // FREE_FORM asks for dictation-style recognition; EXTRA_LANGUAGE takes the code as given,
        // such as "en".
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the recognizer's results in the dialog; the caller sets the returned list's click
     * listener.
     */
    public static ListView showChoices(Activity activity, ArrayList<String> choices, Dialog dialog) {
        // A new ListView is built on every call and becomes the dialog's whole content.
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, choices));
        dialog.setContentView(listView);
        dialog.show();
        return listView;
    }

    /**
     * Asks the translation server (LibreTranslate's POST /translate) for the text in the target
     * language. The base URL is the setting "translate.base_url".
     */
    public static String requestTranslation(String text, String source, String target) throws Exception {
        // The base is read from a JVM system property, with the public server as fallback. It must
        // end with a slash, because "translate" is appended directly.
        URL url = new URL(System.getProperty("translate.base_url", "https://libretranslate.com/") + "translate");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The finally block disconnects on success and on every exception alike.
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // For an error status, getInputStream throws, and the exception reaches the caller,
            // where the tasks turn it into null.
            JSONObject body = new JSONObject().put("q", text).put("source", source)
                    .put("target", target).put("format", "text");
            try (OutputStream out = connection.getOutputStream()) {
                // Encoded as UTF-8 so non-Latin text reaches the server intact.
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                // Reads the whole response and returns only its "translatedText" string; a missing
                // key throws JSONException.
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("translatedText");
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Translates the source field's text into the target field, then speaks it.
     */
    public class TranslateTask extends AsyncTask<String, Void, String> {
        /**
         * Copied at construction, so the languages are those selected when translate was called.
         */
        private final String source = sourceLanguage;
        private final String target = targetLanguage;

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Runs on a background thread; any exception becomes null for onPostExecute.
                return requestTranslation(params[0], source, target);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String translation) {
            if (translation == null) {
                // Hidden here because no speech will start to hide it.
                progressDialog.hide();
                Toast.makeText(TranslationActivity.this, R.string.translation_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            targetEditText.setText(translation);
            // The progress dialog stays until speech starts (SpeechProgressListener), so every
            // speak passes an utterance id.
            tts.setLanguage(new Locale(target));
            tts.speak(translation, TextToSpeech.QUEUE_FLUSH, null, "translation");
        }
    }

    public static void translate(TranslationActivity activity) {
        // Reads the source text on the UI thread at call time and hands it to a new task; an
        // AsyncTask instance can execute only once, so each call builds its own.
        activity.new TranslateTask().execute(activity.sourceEditText.getText().toString());
    }

    public static EditText getSourceEditText(TranslationActivity activity) {
        return activity.sourceEditText;
    }

    public static EditText getTargetEditText(TranslationActivity activity) {
        return activity.targetEditText;
    }

    /**
     * Returns the same EditText as getSourceEditText, typed as TextView.
     */
    public static TextView getInputTextView(TranslationActivity activity) {
        return activity.sourceEditText;
    }

    public static Spinner getSourceSpinner(TranslationActivity activity) {
        return activity.sourceSpinner;
    }

    public static Spinner getTargetSpinner(TranslationActivity activity) {
        return activity.targetSpinner;
    }

    public static String getSourceLanguage(TranslationActivity activity) {
        return activity.sourceLanguage;
    }

    public static String getTargetLanguage(TranslationActivity activity) {
        return activity.targetLanguage;
    }

    public static void setSourceLanguage(TranslationActivity activity, String code) {
        activity.sourceLanguage = code;
    }

    public static void setTargetLanguage(TranslationActivity activity, String code) {
        activity.targetLanguage = code;
    }

    public static void setSourceLanguageCode(TranslationActivity activity, String code) {
        setSourceLanguage(activity, code);
    }

    public static void setTargetLanguageCode(TranslationActivity activity, String code) {
        setTargetLanguage(activity, code);
    }

    public static ProgressDialog getProgressDialog(TranslationActivity activity) {
        return activity.progressDialog;
    }
}
