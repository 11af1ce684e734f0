/*
 * Exercises TranslationActivity after reaching it from the start menu: the language spinners, both
 * translate buttons, failure handling, swap, clear and spoken input. One TranslationServer is
 * started per class, and its base URL is published as the translate.base_url system property.
 * ConversationActivityTest calls the same startServer, stopServer, idle and recognize. Because
 * tasks run inline, a click followed by idle() leaves the target text, the speech and the dialog
 * state ready to assert.
 */
package com.telvatro.compass_mapnavigation.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;
import com.telvatro.compass_mapnavigation.R;
import com.telvatro.compass_mapnavigation.StartActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import translation.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {
    private static HttpServer server;
    private TranslationActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TranslationServer.start();
        // The property must hold the URL before any activity sends a request.
        // unreachableServerShowsFailure changes it for a moment and puts it back.
        System.setProperty("translate.base_url", TranslationServer.baseUrl(server));
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) closes the server without waiting for open exchanges to finish.
        server.stop(0);
        System.clearProperty("translate.base_url");
    }

    /** Tasks run their background part at once. */
    @Before
    public void openFromMenu() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_translator).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(TranslationActivity.class, next).setup().get();
    }

    static void idle() {
        // Runs the messages already queued on the main looper, such as spinner callbacks, task
        // results and posted speech events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the recognizer request the activity started and returns the chooser's list. */
    static ListView recognize(Activity activity, String language, String... results) {
        // Takes the recognizer intent the activity started for a result and checks its action and
        // language extra. It then answers with RESULT_OK and the given results as EXTRA_RESULTS.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals(language, request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results))));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The chooser dialog's content view holds the list as its first child. Callers click its
        // items by position.
        return (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void spinnersStoreCodes() {
        Spinner source = TranslationActivity.getSourceSpinner(activity);
        // Positions 2 and 3 map to the codes "de" and "es". The selection is delivered through the
        // looper, hence idle().
        source.setSelection(2);
        TranslationActivity.getTargetSpinner(activity).setSelection(3);
        idle();
        assertEquals("de", TranslationActivity.getSourceLanguage(activity));
        assertEquals("es", TranslationActivity.getTargetLanguage(activity));

        // onNothingSelected only shows a toast. The stored source code stays "de".
        source.getOnItemSelectedListener().onNothingSelected(source);
        assertEquals("No option selected", ShadowToast.getTextOfLatestToast());
        assertEquals("de", TranslationActivity.getSourceLanguage(activity));
    }

    @Test
    public void bothTranslateButtonsFillTargetAndSpeak() {
        TranslationActivity.getSourceEditText(activity).setText("hello");
        activity.findViewById(R.id.translate_text).performClick();
        // The progress dialog shows right after the click, before the reply is handled.
        assertTrue(TranslationActivity.getProgressDialog(activity).isShowing());
        idle();
        // With the default pair en to fr, the reply fills the target field and is spoken with a
        // French TTS language.
        assertEquals("[en->fr] hello", TranslationActivity.getTargetEditText(activity).getText().toString());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("[en->fr] hello", shadowOf(tts).getLastSpokenText());
        assertEquals("fr", shadowOf(tts).getCurrentLanguage().getLanguage());
        // Speech start (posted because an utterance id was given) hides the dialog.
        assertFalse(TranslationActivity.getProgressDialog(activity).isShowing());

        TranslationActivity.getSourceEditText(activity).setText("good night");
        // The second button, translate, gives the same result through the same path.
        activity.findViewById(R.id.translate).performClick();
        idle();
        assertEquals("[en->fr] good night", TranslationActivity.getTargetEditText(activity).getText().toString());
    }

    @Test
    public void unreachableServerShowsFailure() {
        // A path the server does not serve makes the request fail. The property is restored in
        // finally, before the assertions, so a failed check cannot leave the other tests pointed
        // at the wrong URL.
        System.setProperty("translate.base_url", TranslationServer.baseUrl(server) + "missing/");
        try {
            TranslationActivity.getSourceEditText(activity).setText("hello");
            activity.findViewById(R.id.translate_text).performClick();
            idle();
        } finally {
            System.setProperty("translate.base_url", TranslationServer.baseUrl(server));
        }
        // A failure shows a toast, leaves the target empty and still closes the progress dialog.
        assertEquals("Translation failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", TranslationActivity.getTargetEditText(activity).getText().toString());
        assertFalse(TranslationActivity.getProgressDialog(activity).isShowing());
    }

    @Test
    public void swapSwapsCodesSpinnersAndTexts() {
        // The source becomes German at position 2 while the target stays at position 1, French.
        // Swap then exchanges the codes, the spinner positions and both texts.
        TranslationActivity.getSourceSpinner(activity).setSelection(2);
        idle();
        TranslationActivity.getSourceEditText(activity).setText("Hallo");
        TranslationActivity.getTargetEditText(activity).setText("Bonjour");
        activity.findViewById(R.id.swap_languages).performClick();
        idle();
        assertEquals("fr", TranslationActivity.getSourceLanguage(activity));
        assertEquals("de", TranslationActivity.getTargetLanguage(activity));
        assertEquals(1, TranslationActivity.getSourceSpinner(activity).getSelectedItemPosition());
        assertEquals(2, TranslationActivity.getTargetSpinner(activity).getSelectedItemPosition());
        assertEquals("Bonjour", TranslationActivity.getSourceEditText(activity).getText().toString());
        assertEquals("Hallo", TranslationActivity.getTargetEditText(activity).getText().toString());
    }

    @Test
    public void clearEmptiesBothFields() {
        TranslationActivity.getSourceEditText(activity).setText("a");
        TranslationActivity.getTargetEditText(activity).setText("b");
        activity.findViewById(R.id.clear_text).performClick();
        assertEquals("", TranslationActivity.getSourceEditText(activity).getText().toString());
        assertEquals("", TranslationActivity.getTargetEditText(activity).getText().toString());
    }

    @Test
    public void spokenSuggestionFillsInput() {
        // speak_input asks for recognition in "en". Choosing item 1 puts "wide house" in the
        // source field and dismisses the chooser.
        activity.findViewById(R.id.speak_input).performClick();
        ListView choices = recognize(activity, "en", "white house", "wide house");
        choices.performItemClick(null, 1, 1);
        assertEquals("wide house", TranslationActivity.getSourceEditText(activity).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
