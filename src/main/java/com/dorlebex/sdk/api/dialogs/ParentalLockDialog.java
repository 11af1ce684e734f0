/*
 * Builds a keypad dialog whose four-digit code, each digit 0 to 3, is drawn at random when it is
 * made and is shown only as words. Keyed digits collect in a buffer and appear as stars. The
 * digit, OK and Lock button listeners, the layout listener and the two listener wrappers all hold
 * the dialog and work it through its static helpers: addDigit fills the buffer, checkCode sets the
 * pass flag, setLockActive writes the shared lock flag, and reportAndDismiss hands the flag on and
 * closes. getPoint and getContentView expose the pop-in origin and the card, which starts
 * invisible.
 */
package com.dorlebex.sdk.api.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlebex.sdk.api.general.BaseDialog;
import com.dorlebex.sdk.api.general.custom_views.CustomCardView.DorlebexCardView;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.general.utils.Utils;

import java.util.Random;

import app.listeners.dialog.ParentalDialogDismissListener;
import app.listeners.dialog.ParentalDigit0ClickListener;
import app.listeners.dialog.ParentalDigit1ClickListener;
import app.listeners.dialog.ParentalDigit2ClickListener;
import app.listeners.dialog.ParentalDigit3ClickListener;
import app.listeners.dialog.ParentalLockAnimClickListener;
import app.listeners.dialog.ParentalLockLayoutListener;
import app.listeners.dialog.ParentalLockOkClickListener;
import app.listeners.dialog.ParentalLockPasswordListener;

/**
 * A parents' gate: a code spelled out in words is keyed in on the digits 0 to 3. Opened from a
 * lock button it switches the lock: the right code takes it off, the lock button puts it on. Opened
 * for a content click it only checks the code.
 */
public class ParentalLockDialog extends BaseDialog {

    /**
     * The caller's listener; the constructor never calls it itself but hands it to the
     * ParentalLockPasswordListener and ParentalDialogDismissListener it builds.
     */
    public interface IOnParentalDialogListener {
        void onInputPass(boolean isPass);

        void onCloseDialog();
    }

    /**
     * The type of mPasswordListener; reportAndDismiss calls it once with the result of the last
     * checkCode, or false if checkCode never ran.
     */
    public interface ParentLockDialogListener {
        void onPasswordEntered(boolean ok);
    }

    /**
     * The lock flag lives in this private preferences file, so isParentalLockActive and
     * setLockActive read and write one value shared by every dialog and by
     * ContentExecutionHandler.
     */
    private static final String PREFS = "dorlebex_parental_lock";
    private static final String KEY_LOCK_ACTIVE = "isParentalLockActive";
    /**
     * Index equals digit: the word at position d spells digit d, which is why codes are drawn
     * below DIGIT_WORDS.length and the keypad offers only 0 to 3.
     */
    private static final String[] DIGIT_WORDS = {"zero", "one", "two", "three"};

    /**
     * Four characters, each '0' to '3', fixed for the dialog's life; a new code needs a new
     * dialog.
     */
    final String mCode;
    /**
     * Only addDigit changes it, and only by appending, so it never grows past mCode's length.
     */
    private final StringBuilder mEnteredCode = new StringBuilder();
    /**
     * True when opened for a content click: then no Lock button is offered and setLockActive
     * writes nothing.
     */
    private final boolean mIsContentCheck;
    /**
     * A screen point in pixels, as computed by startParentalDialog.
     */
    private final int[] mPoint;
    private final View mContentView;
    private final TextView mEnteredCodeView;
    private final ParentLockDialogListener mPasswordListener;
    private final ParentalDialogDismissListener mDismissListener;
    /**
     * False until checkCode runs; this is the answer reportAndDismiss passes on.
     */
    private boolean mIsPass;

    public ParentalLockDialog(Context context, boolean isContentCheck, int[] point, IOnParentalDialogListener listener) {
        super(context);
        mIsContentCheck = isContentCheck;
        mPoint = point;
        mPasswordListener = new ParentalLockPasswordListener(listener);
        mDismissListener = new ParentalDialogDismissListener(listener);

        Random random = new Random();
        StringBuilder code = new StringBuilder();
        StringBuilder words = new StringBuilder("Ask a parent to enter:");
        // Example: draws of 2, 0, 3, 3 give mCode "2033" and the prompt "Ask a parent to enter:
        // two zero three three".
        for (int i = 0; i < 4; i++) {
            int digit = random.nextInt(DIGIT_WORDS.length);
            code.append(digit);
            words.append(' ').append(DIGIT_WORDS[digit]);
        }
        mCode = code.toString();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int margin = Utils.dpTOpx(context, 12.0f);
        column.setPadding(margin, margin, margin, margin);
        TextView prompt = new TextView(context);
        prompt.setText(words);
        prompt.setTextColor(Color.WHITE);
        prompt.setTextSize(18.0f);
        column.addView(prompt);
        // Gets one star per accepted digit from addDigit, so the keyed code itself never shows.
        mEnteredCodeView = new TextView(context);
        mEnteredCodeView.setTextColor(Color.WHITE);
        mEnteredCodeView.setTextSize(24.0f);
        column.addView(mEnteredCodeView);

        LinearLayout keypad = new LinearLayout(context);
        column.addView(keypad);
        addButton(keypad, "0", new ParentalDigit0ClickListener(this));
        addButton(keypad, "1", new ParentalDigit1ClickListener(this));
        addButton(keypad, "2", new ParentalDigit2ClickListener(this));
        addButton(keypad, "3", new ParentalDigit3ClickListener(this));
        LinearLayout actions = new LinearLayout(context);
        column.addView(actions);
        addButton(actions, "OK", new ParentalLockOkClickListener(this)).setBackground(shape("#4CAF50"));
        // The stored flag is read only here, so a flag changed while the dialog is open neither
        // adds nor removes the Lock button.
        if (!isContentCheck && !isParentalLockActive(context)) {
            addButton(actions, "Lock", new ParentalLockAnimClickListener(this)).setBackground(shape("#FF9800"));
        }

        // The card holds the column, stays invisible until something shows it, and sits centred in
        // a full-screen FrameLayout.
        mContentView = new DorlebexCardView(context);
        ((ViewGroup) mContentView).addView(column);
        mContentView.setVisibility(View.INVISIBLE);
        FrameLayout root = new FrameLayout(context);
        root.addView(mContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout listener gets the dialog after layout finishes, when the card's size and
        // screen position are known.
        Utils.addOnGlobalLayoutFinishedListener(mContentView, new ParentalLockLayoutListener(this));
    }

    /**
     * Adds a 56 dp square key with 6 dp margins and a light blue rounded back, and returns it so
     * the caller can swap the back, as OK and Lock do.
     */
    private TextView addButton(LinearLayout row, String word, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(word);
        button.setTextColor(Color.BLACK);
        button.setTextSize(22.0f);
        button.setGravity(Gravity.CENTER);
        button.setBackground(shape("#86E6FC"));
        button.setOnClickListener(listener);
        int size = Utils.dpTOpx(getContext(), 56.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        int margin = Utils.dpTOpx(getContext(), 6.0f);
        params.setMargins(margin, margin, margin, margin);
        row.addView(button, params);
        return button;
    }

    /**
     * A fill of the given hex colour with 8 dp corners; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private GradientDrawable shape(String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadius(Utils.dpTOpx(getContext(), 8.0f));
        return shape;
    }

    /** Shows the dialog popping in from (xFrac, yFrac) of the screen. */
    public static void startParentalDialog(Context ctx, boolean isContentCheck, float xFrac, float yFrac,
                                           IOnParentalDialogListener listener) {
        // Example: if ScreenUtils gives 1080 for true and 1920 for false, fractions 0.5 and 0.5
        // give the point (540, 960); the casts truncate.
        int[] point = {(int) (ScreenUtils.getScreenSize(ctx, true) * xFrac), (int) (ScreenUtils.getScreenSize(ctx, false) * yFrac)};
        new ParentalLockDialog(ctx, isContentCheck, point, listener).openDialog();
    }

    public static boolean isParentalLockActive(Context ctx) {
        // False when the flag has never been written.
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LOCK_ACTIVE, false);
    }

    /** Adds a keyed digit, up to the code's length. */
    public static void addDigit(ParentalLockDialog d, int digit) {
        // Presses past the fourth digit are ignored: with "203" keyed, a press of 3 gives "2033",
        // and any further press changes nothing.
        if (d.mEnteredCode.length() < d.mCode.length()) {
            d.mEnteredCode.append(digit);
            d.mEnteredCodeView.append("*");
        }
    }

    /** Checks the keyed code. */
    public static void checkCode(ParentalLockDialog d) {
        // Matches every character exactly; a short entry such as "203" against "2033" fails.
        d.mIsPass = d.mCode.contentEquals(d.mEnteredCode);
    }

    public static boolean isPass(ParentalLockDialog d) {
        return d.mIsPass;
    }

    /** Stores the lock state, unless the dialog only checks a content click. */
    public static void setLockActive(ParentalLockDialog d, boolean isLockActive) {
        // Written with apply, so the new value is in memory at once and saved to disk in the
        // background.
        if (!d.mIsContentCheck) {
            d.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_LOCK_ACTIVE, isLockActive).apply();
        }
    }

    /** Reports the check and closes. */
    public static void reportAndDismiss(ParentalLockDialog d) {
        // The password listener hears first; dismiss then leads to onStop, so the dismiss listener
        // hears after it.
        d.mPasswordListener.onPasswordEntered(d.mIsPass);
        d.dismiss();
    }

    public static int[] getPoint(ParentalLockDialog d) {
        return d.mPoint;
    }

    public static View getContentView(ParentalLockDialog d) {
        return d.mContentView;
    }

    /** Runs on every dismiss; BaseDialog's dismiss listener stays in place. */
    @Override
    protected void onStop() {
        super.onStop();
        mDismissListener.onDismiss(this);
    }
}
