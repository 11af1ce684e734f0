/*
 * Runs a two-sided conversation in which each side can type or speak. Recognized speech comes back
 * to onActivityResult and is offered as choices in a dialog. ChatTranslateTask translates a chosen
 * text, adds both rows to chatAdapter and speaks the translation through the activity's
 * TextToSpeech. The listeners in app.translator reach the private state through the static getters
 * and setters, each taking the activity. setMessageLeft must be called before a ChatTranslateTask
 * is built, since the task copies the side and both languages when it is created.
 */
package com.telvatro.compass_mapnavigation.translator;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telvatro.compass_mapnavigation.R;

import java.util.ArrayList;
import java.util.Locale;

import app.translator.ChatInputShowListener;
import app.translator.ChatListAutoScrollObserver;
import app.translator.ChatMessageAdapter;
import app.translator.ChatMessageClickListener;
import app.translator.RecentTextSelectAndTranslateListener;
import app.translator.RecentTextSelectListener;
import app.translator.ShowChatInputClickListener;
import app.translator.SourceLanguageSelectedListener;
import app.translator.TargetLanguageSelectedListener;
import app.translator.TtsProgressListener;

/**
 * Two people talk: the left one in the source language, the right one in the target language.
 * Each message shows on its speaker's side with its translation under it, and the translation is
 * spoken.
 */
public class ConversationActivity extends AppCompatActivity {
    /**
     * Request codes for the recognizer; onActivityResult uses them to tell which speaker spoke.
     */
    private static final int SPEECH_LEFT = 1;
    private static final int SPEECH_RIGHT = 2;
    private EditText inputEditText;
    private View inputLayout;
    private ListView chatListView;
    private ChatMessageAdapter chatAdapter;
    private ProgressDialog loadingDialog;
    private TextToSpeech tts;
    private String textToTranslate;
    private boolean messageLeft;
    /**
     * Defaults match the spinners: the source spinner starts at position 0 and onCreate sets the
     * target spinner to position 1, so codes and selections agree before any listener fires.
     */
    private String sourceLanguage = GlobalVars.LANGUAGE_CODES.get(0);
    private String targetLanguage = GlobalVars.LANGUAGE_CODES.get(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        inputEditText = findViewById(R.id.input_text);
        inputLayout = findViewById(R.id.input_layout);
        chatListView = findViewById(R.id.chat_list);
        chatAdapter = new ChatMessageAdapter(this, R.layout.chat_right);
        // Registered before the adapter reaches the list, so every change to it, including the
        // first added row, reaches ChatListAutoScrollObserver.
        chatAdapter.registerDataSetObserver(new ChatListAutoScrollObserver(this));
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnItemClickListener(new ChatMessageClickListener(this));

        Spinner targetSpinner = findViewById(R.id.target_spinner);
        // Position 1 matches the targetLanguage default, LANGUAGE_CODES.get(1).
        targetSpinner.setSelection(1);
        ((Spinner) findViewById(R.id.source_spinner)).setOnItemSelectedListener(new SourceLanguageSelectedListener(this));
        targetSpinner.setOnItemSelectedListener(new TargetLanguageSelectedListener(this));
        findViewById(R.id.type_left).setOnClickListener(new ShowChatInputClickListener(this));
        findViewById(R.id.type_right).setOnClickListener(new ChatInputShowListener(this));
        // The left speaker is recognized in the source language and the right one in the target
        // language; the request code tells onActivityResult which side it was.
        findViewById(R.id.speak_left).setOnClickListener(
                v -> TranslationActivity.startListening(this, sourceLanguage, SPEECH_LEFT));
        findViewById(R.id.speak_right).setOnClickListener(
                v -> TranslationActivity.startListening(this, targetLanguage, SPEECH_RIGHT));

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.translating));
        tts = new TextToSpeech(this, null);
        tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition returns another result code or no data, and then nothing is
        // shown.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            Dialog dialog = new Dialog(this);
            // Only the left speaker's pick goes to RecentTextSelectAndTranslateListener; the right
            // speaker's goes to RecentTextSelectListener. Both receive the displayed results list
            // and the dialog.
            TranslationActivity.showChoices(this, results, dialog).setOnItemClickListener(requestCode == SPEECH_LEFT
                    ? new RecentTextSelectAndTranslateListener(this, results, dialog)
                    : new RecentTextSelectListener(this, results, dialog));
        }
    }

    @Override
    protected void onDestroy() {
        // Shut down before super.onDestroy, releasing the engine created in onCreate along with
        // the activity.
        tts.shutdown();
        super.onDestroy();
    }

    /**
     * Translates one message from its speaker's language into the other's, adds both rows on the
     * speaker's side and speaks the translation.
     */
    public class ChatTranslateTask extends AsyncTask<String, Void, String> {
        /**
         * Field initializers run when the task is constructed, so the side and languages are fixed
         * then and a later spinner change does not reach this request. For the left side with
         * source fr and target en, from is fr and to is en; for the right side they swap.
         */
        private final boolean left = messageLeft;
        private final String from = left ? sourceLanguage : targetLanguage;
        private final String to = left ? targetLanguage : sourceLanguage;
        private String text;

        @Override
        protected void onPreExecute() {
            loadingDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Kept in a field so onPostExecute can add the original row; only params[0] is used.
            text = params[0];
            try {
                return TranslationActivity.requestTranslation(text, from, to);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String translation) {
            if (translation == null) {
                // Hidden here because no speech will start to hide it.
                loadingDialog.hide();
                Toast.makeText(ConversationActivity.this, R.string.translation_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Original first, then the translation, both on the speaker's side, so the translation
            // appears under it.
            chatAdapter.add(new ChatMessage(text, left, false, from));
            chatAdapter.add(new ChatMessage(translation, left, true, to));
            // The loading dialog stays until speech starts (TtsProgressListener).
            speak(ConversationActivity.this, translation, to);
        }
    }

    /**
     * Sets the engine's language before every utterance, because the two sides use different
     * languages. QUEUE_FLUSH drops anything still being spoken. The utterance id "chat" is needed
     * for the progress listener to get its callbacks.
     */
    public static void speak(ConversationActivity activity, String text, String languageCode) {
        activity.tts.setLanguage(new Locale(languageCode));
        activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "chat");
    }

    public static EditText getInputEditText(ConversationActivity activity) {
        return activity.inputEditText;
    }

    public static View getInputLayout(ConversationActivity activity) {
        return activity.inputLayout;
    }

    public static ListView getChatListView(ConversationActivity activity) {
        return activity.chatListView;
    }

    public static ChatMessageAdapter getChatAdapter(ConversationActivity activity) {
        return activity.chatAdapter;
    }

    public static ProgressDialog getLoadingDialog(ConversationActivity activity) {
        return activity.loadingDialog;
    }

    public static void setTextToTranslate(ConversationActivity activity, String text) {
        activity.textToTranslate = text;
    }

    public static String getTextToTranslate(ConversationActivity activity) {
        return activity.textToTranslate;
    }

    /**
     * Must be set before a ChatTranslateTask is created, since the task copies messageLeft at
     * construction.
     */
    public static void setMessageLeft(ConversationActivity activity, boolean left) {
        activity.messageLeft = left;
    }

    public static void setSourceLanguage(ConversationActivity activity, String code) {
        activity.sourceLanguage = code;
    }

    public static void setTargetLanguage(ConversationActivity activity, String code) {
        activity.targetLanguage = code;
    }
}
