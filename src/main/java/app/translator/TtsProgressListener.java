package app.translator;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.telvatro.compass_mapnavigation.translator.ConversationActivity;

public class TtsProgressListener extends UtteranceProgressListener {
    public final ConversationActivity activity;

    public TtsProgressListener(ConversationActivity activity) {
        this.activity=activity;
    }

        @Override
        public void onStart(String utteranceId) {
            Log.e("Inside", "OnStart");
            // Hides the loading dialog once speech starts. onDone and onError leave the dialog as
            // it is. This runs on a TTS thread, so the dialog is hidden on the UI thread.
            activity.runOnUiThread(() -> ConversationActivity.getLoadingDialog(activity).hide());
        }

        @Override
        public void onDone(String utteranceId) {

        }

        @Override
        public void onError(String utteranceId) {

        }
}
