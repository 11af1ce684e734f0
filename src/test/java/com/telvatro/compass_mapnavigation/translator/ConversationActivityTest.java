/*
 * Drives ConversationActivity, reached from TranslationActivity's conversation button, through
 * typing, spoken picks, sending, going back and tapping rows. It checks both the ChatMessage
 * models in the adapter and the rows they render as. It reuses TranslationActivityTest's
 * class-wide translation server, whose replies tag text as "[src->dst] text", and its idle and
 * recognize helpers. Rows come in pairs: each original is followed at once by its translation, so
 * the first pair sits at positions 0 and 1.
 */
package com.telvatro.compass_mapnavigation.translator;

import static com.telvatro.compass_mapnavigation.translator.TranslationActivityTest.idle;
import static com.telvatro.compass_mapnavigation.translator.TranslationActivityTest.recognize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvatro.compass_mapnavigation.R;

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

import app.translator.ChatMessageAdapter;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    /**
     * Rebuilt before every test from the intent the translator started, so no chat rows carry over
     * between tests.
     */
    private ConversationActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server and the translate.base_url property are shared with TranslationActivityTest
        // through its static methods.
        TranslationActivityTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TranslationActivityTest.stopServer();
    }

    @Before
    public void openFromTranslator() {
        // Replacing the executor with Runnable::run makes each AsyncTask's background part run on
        // the calling thread. A single idle() then delivers the translation to the adapter.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TranslationActivity translator = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        translator.findViewById(R.id.btn_conversation).performClick();
        Intent next = shadowOf(translator).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(ConversationActivity.class, next).setup().get();
    }

    /** Opens the input bar with a side's "type" button, types, and presses send or back. */
    private void type(int typeButton, String text, int icon) {
        // type also checks that the bar opens with an empty field each time, so the send and back
        // icons must both clear the typed text.
        activity.findViewById(typeButton).performClick();
        assertEquals(View.VISIBLE, ConversationActivity.getInputLayout(activity).getVisibility());
        EditText input = ConversationActivity.getInputEditText(activity);
        assertEquals("", input.getText().toString());
        input.setText(text);
        activity.findViewById(icon).performClick();
        assertEquals(View.GONE, ConversationActivity.getInputLayout(activity).getVisibility());
    }

    /**
     * Checks the model fields and the inflated row view. Left-side messages must render with LEFT
     * gravity and right-side ones with RIGHT gravity.
     */
    private void assertRow(int position, String text, boolean left, boolean translation, String language) {
        ChatMessageAdapter adapter = ConversationActivity.getChatAdapter(activity);
        ChatMessage message = adapter.getItem(position);
        assertEquals(text, message.getMessage());
        assertEquals(left, message.isLeft());
        assertEquals(translation, message.isTranslation());
        assertEquals(language, message.getLanguageCode());
        // A null convertView forces a fresh inflation, so the text and gravity seen are what
        // getView sets for this item.
        View row = adapter.getView(position, null, ConversationActivity.getChatListView(activity));
        TextView shown = row.findViewById(com.zenrarel.spelling.nanoqx.R.id.message);
        assertEquals(text, shown.getText().toString());
        assertEquals(left ? Gravity.LEFT : Gravity.RIGHT, ((FrameLayout.LayoutParams) shown.getLayoutParams()).gravity);
    }

    @Test
    public void spinnersSetTheLanguages() {
        Spinner source = activity.findViewById(R.id.source_spinner);
        // Source position 2 and target position 3 select German and Spanish, as the "[de->es]" tag
        // and the "es" code on row 1 show.
        source.setSelection(2);
        ((Spinner) activity.findViewById(R.id.target_spinner)).setSelection(3);
        // Spinner selections reach the activity through the looper, so the test idles before
        // typing.
        idle();
        type(R.id.type_left, "Hallo", R.id.image_send);
        idle();
        assertRow(1, "[de->es] Hallo", true, true, "es");

        // Calling onNothingSelected directly only shows a toast.
        source.getOnItemSelectedListener().onNothingSelected(source);
        assertEquals("No option selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendOnEachSideAddsOriginalAndTranslationAndScrolls() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ListView list = ConversationActivity.getChatListView(activity);
        activity.findViewById(R.id.type_left).performClick();
        // Opening the bar shows the soft keyboard, and sending hides it again.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        ConversationActivity.getInputEditText(activity).setText("hello");
        activity.findViewById(R.id.image_send).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // The loading dialog appears as soon as send is pressed and stays until the translation
        // starts being spoken.
        assertTrue(ConversationActivity.getLoadingDialog(activity).isShowing());
        idle();
        assertRow(0, "hello", true, false, "en");
        assertRow(1, "[en->fr] hello", true, true, "fr");
        // After each send the list selects the newest row: position 1 after the first pair and
        // position 3 after the second.
        assertEquals(1, list.getSelectedItemPosition());
        // Speech start hides the loading dialog.
        assertEquals("[en->fr] hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertFalse(ConversationActivity.getLoadingDialog(activity).isShowing());

        // The right side translates in the other direction, fr to en, and both of its rows are
        // marked not left.
        type(R.id.type_right, "bonjour", R.id.image_send);
        idle();
        assertRow(2, "bonjour", false, false, "fr");
        assertRow(3, "[fr->en] bonjour", false, true, "en");
        assertEquals(3, list.getSelectedItemPosition());

        // Cleared, the list lays out empty.
        ConversationActivity.getChatAdapter(activity).clear();
        // Laying the list out again after clear() shows that the adapter change left no child
        // views.
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void backClosesBarWithoutRequest() {
        // The back icon closes the bar without sending. After idling, the adapter is still empty
        // and no loading dialog shows.
        type(R.id.type_left, "hello", R.id.image_back);
        type(R.id.type_right, "bonjour", R.id.image_back);
        idle();
        assertEquals(0, ConversationActivity.getChatAdapter(activity).getCount());
        assertFalse(ConversationActivity.getLoadingDialog(activity).isShowing());
    }

    @Test
    public void recentTextPickTranslatesOnItsSide() {
        // A speak button starts a recognizer request in that side's language. Picking item 1 of
        // the chooser translates "good mourning" and closes the dialog.
        activity.findViewById(R.id.speak_left).performClick();
        ListView choices = recognize(activity, "en", "good morning", "good mourning");
        Dialog chooser = ShadowDialog.getLatestDialog();
        choices.performItemClick(null, 1, 1);
        assertFalse(chooser.isShowing());
        idle();
        assertRow(1, "[en->fr] good mourning", true, true, "fr");

        activity.findViewById(R.id.speak_right).performClick();
        // The right side asks for "fr". Its translation lands at row 3, after the left pair at
        // rows 0 and 1.
        recognize(activity, "fr", "merci").performItemClick(null, 0, 0);
        idle();
        assertRow(3, "[fr->en] merci", false, true, "en");
    }

    @Test
    public void tappingRowSpeaksItInItsLanguage() {
        type(R.id.type_left, "hello", R.id.image_send);
        idle();
        // Tapping row 0, the original, speaks its own text with the TTS language set to the row's
        // code, "en".
        ConversationActivity.getChatListView(activity).performItemClick(null, 0, 0);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("hello", tts.getLastSpokenText());
        assertEquals("en", tts.getCurrentLanguage().getLanguage());
    }
}
