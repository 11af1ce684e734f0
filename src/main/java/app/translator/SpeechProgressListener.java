package app.translator;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.telvatro.compass_mapnavigation.translator.TranslationActivity;

/**
 * Hides the activity's progress dialog when speech playback begins; done and error do nothing.
 */
public class SpeechProgressListener extends UtteranceProgressListener {
    private final TranslationActivity activity;

    public SpeechProgressListener(TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String utteranceId) {
        Log.e("Inside","OnStart");
        // The dialog stays up from the request until audio actually starts. This runs on a TTS
        // thread, and the dialog may only be touched on the UI thread.
        activity.runOnUiThread(() -> TranslationActivity.getProgressDialog(activity).hide());
    }

    @Override
    public void onDone(String s) {

    }

    @Override
    public void onError(String s) {

    }
}
