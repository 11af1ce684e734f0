/*
 * Builds a dimmed, full-width overlay in code. It holds a card with a close button, an
 * icon-and-title row, a divider, a subtitle and a content area. In that area a large timer line
 * sits above a row of four white circular slot labels, and a hidden footer lies over it.
 * buildOverlay returns the root view and stores, in public static fields, the ids of the views a
 * caller needs to find later. Those fields mean something only after buildOverlay has run, and
 * they always describe the overlay from the most recent call. The close button and slot circles
 * scale with the width passed in, while every other size is a fixed dp or sp value.
 */
package app.listeners.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlebex.sdk.api.general.custom_views.CustomCardView.DorlebexCardView;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.ui_views.CloseButtonView;

public class OverlayLayoutBuilder {
    /**
     * Every id field below is assigned from Utils.generateViewId during buildOverlay and set on
     * its matching view, so callers can look that view up in the returned tree. A second call
     * reassigns all fifteen fields, and the ids of an earlier overlay are no longer recorded
     * anywhere.
     */
    public static int cardViewId;
    public static int footerLayoutId;
    public static int footerLeftTextId;
    public static int footerRightTextId;
    public static int contentViewId;
    public static int slotContainerId;
    public static int titleViewId;
    public static int subtitleViewId;
    public static int closeButtonId;
    public static int frameViewId;
    public static int timerTextId;
    public static int slot1Id;
    public static int slot2Id;
    public static int slot3Id;
    public static int slot4Id;

    /**
     * adLayoutWidth is a pixel width used only to size the close button and the slot circles; the
     * Context supplies the display density for every dp conversion. The returned root has no
     * layout params of its own, so the container it is added to decides its size.
     */
    public static View buildOverlay(Context context, int adLayoutWidth) {
        // Root
        RelativeLayout overlayView = new RelativeLayout(context);
        // The colour is ARGB, meaning black at alpha 0x50 (80 of 255, about 31% opacity), which
        // dims whatever lies behind the card.
        overlayView.setBackgroundColor(Color.parseColor("#50000000"));
        // Match parent width and wrap content height. Centred in the parent, so the card
        // sits vertically centred.
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // FrameLayout
        FrameLayout frameLayout = new FrameLayout(context);
        frameViewId = Utils.generateViewId();
        frameLayout.setId(frameViewId);
        overlayView.addView(frameLayout, rootLayoutParams);

        // CardView
        FrameLayout dorlebexCardView = new DorlebexCardView(context);
        cardViewId = Utils.generateViewId();
        dorlebexCardView.setId(cardViewId);
        // This 10dp margin on all four sides keeps the card off the edges of the dimmed area.
        int dpTOpx = Utils.dpTOpx(context, 10.0f);
        FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        fl_params.setMargins(dpTOpx, dpTOpx, dpTOpx, dpTOpx);
        frameLayout.addView(dorlebexCardView, fl_params);

        // This inner RelativeLayout lets the close button overlap the content column instead of
        // taking a row of its own.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        dorlebexCardView.addView(relativeLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // content layout
        LinearLayout linearLayout = new LinearLayout(context);
        relativeLayout.addView(linearLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Centre gravity in the vertical column centres each row horizontally, including the title
        // row and the subtitle.
        linearLayout.setGravity(Gravity.CENTER);


        // close Button
        int widthToHeightRatio = 17;
        // Integer division gives the size. A 1080 px width gives 1080 / 17 = 63 px (63.5
        // truncated), used for both the width and the height so the button stays square. Any width
        // below 17 gives 0.
        int closeBtnSize = adLayoutWidth / widthToHeightRatio;
        RelativeLayout closeBtn = new CloseButtonView(context, closeBtnSize, closeBtnSize, Color.parseColor("#ffffff"));
        closeButtonId = Utils.generateViewId();
        closeBtn.setId(closeButtonId);
        RelativeLayout.LayoutParams redeemBtnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The button is added after the content layout, so
        // RelativeLayout draws it over the content's top right corner.
        redeemBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The 5dp top and right margins inset the button slightly from the card's top-right
        // corner.
        redeemBtnLayoutParams.setMargins(0, Utils.dpTOpx(context, 5.0f), Utils.dpTOpx(context, 5.0f), 0);
        relativeLayout.addView(closeBtn, redeemBtnLayoutParams);


        // title layout
        LinearLayout ll2 = new LinearLayout(context);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setGravity(Gravity.CENTER);
        // The icon view gets no id and no image here, so a caller can reach it only by walking the
        // tree from the title view's parent row.
        ImageView iconView = new ImageView(context);

        //title icon image view
        ll2.addView(iconView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(context);
        titleViewId = Utils.generateViewId();
        titleTv.setId(titleViewId);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        // With both min and max lines set to 2, the title always takes two lines of height, so
        // short and long titles give the card the same height; text longer than that is cut at two
        // lines.
        titleTv.setMaxLines(2);
        titleTv.setMinLines(2);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin only separates the title from the icon before it.
        params3.setMargins(Utils.dpTOpx(context, 10.0f), 0, 0, 0);
        ll2.addView(titleTv, params3);
        linearLayout.addView(ll2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // divider
        View view2 = new View(context);
        view2.setBackgroundColor(Color.parseColor("#86e6fc"));
        // The divider is 1dp tall and spans the column's width minus 5dp on each side.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpTOpx(context, 1.0f));
        params2.setMargins(Utils.dpTOpx(context, 5.0f), 0, Utils.dpTOpx(context, 5.0f), 0);
        linearLayout.addView(view2, params2);


        TextView subtitleTv = new TextView(context);
        subtitleViewId = Utils.generateViewId();
        subtitleTv.setId(subtitleViewId);
        subtitleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        // The subtitle has 20dp side padding, 10dp top padding and no bottom padding.
        subtitleTv.setPadding(Utils.dpTOpx(context, 20.0f), Utils.dpTOpx(context, 10.0f), Utils.dpTOpx(context, 20.0f), Utils.dpTOpx(context, 0.0f));
        subtitleTv.setTextColor(Color.WHITE);
        subtitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        linearLayout.addView(subtitleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout slotsDice = new RelativeLayout(context);
        contentViewId = Utils.generateViewId();
        slotsDice.setId(contentViewId);
        // The content area fills the column's width and has 15dp side and bottom margins. It is a
        // RelativeLayout so the footer can be stacked over the slots.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params4.setMargins(Utils.dpTOpx(context, 15.0f), 0, Utils.dpTOpx(context, 15.0f), Utils.dpTOpx(context, 15.0f));
        linearLayout.addView(slotsDice, params4);
        LinearLayout slotContainer = new LinearLayout(context);
        slotContainer.setOrientation(LinearLayout.VERTICAL);
        slotContainerId = Utils.generateViewId();
        slotContainer.setId(slotContainerId);
        LinearLayout slotRow1Tv = new LinearLayout(context);
        slotRow1Tv.setGravity(Gravity.CENTER);
        slotRow1Tv.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout slotRow2 = new LinearLayout(context);
        slotRow2.setOrientation(LinearLayout.HORIZONTAL);
        // Both rows carry weight 1 in the vertical container, so they split its height evenly,
        // with the timer row on top and the slot row below.
        LinearLayout.LayoutParams ll_params25 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_params25.weight = 1.0f;
        slotContainer.addView(slotRow1Tv, ll_params25);

        LinearLayout.LayoutParams ll_params50 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_params50.weight = 1.0f;
        // The slot row is inset 20dp on each side, which narrows all four cells equally.
        ll_params50.setMargins(Utils.dpTOpx(context, 20.0f), 0, Utils.dpTOpx(context, 20.0f), 0);
        slotContainer.addView(slotRow2, ll_params50);

        // The slot container is added first, so the footer added to the same parent later is drawn
        // over it.
        slotsDice.addView(slotContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LinearLayout slotItem1 = new LinearLayout(context);
        slotItem1.setGravity(Gravity.CENTER);

        LinearLayout slotItem2 = new LinearLayout(context);
        slotItem2.setGravity(Gravity.CENTER);

        LinearLayout slotItem3 = new LinearLayout(context);
        slotItem3.setGravity(Gravity.CENTER);

        LinearLayout slotItem4 = new LinearLayout(context);
        slotItem4.setGravity(Gravity.CENTER);
        // One weighted params object is shared by all four cells. Each cell has weight 1, so each
        // gets a quarter of the row's width.
        LinearLayout.LayoutParams ll_params6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_params6.weight = 1.0f;

        // Cells are added left to right, so slot1Id is the leftmost label and slot4Id the
        // rightmost.
        slotRow2.addView(slotItem1, ll_params6);
        slotRow2.addView(slotItem2, ll_params6);
        slotRow2.addView(slotItem3, ll_params6);
        slotRow2.addView(slotItem4, ll_params6);
        TextView slotTimerTv = new TextView(context);
        timerTextId = Utils.generateViewId();
        slotTimerTv.setId(timerTextId);
        slotTimerTv.setGravity(Gravity.CENTER);
        slotTimerTv.setSingleLine(true);
        slotTimerTv.setTextColor(Color.WHITE);
        // The timer is a single centred line at 44sp in the top half of the content area.
        slotTimerTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 44.0f);
        slotRow1Tv.addView(slotTimerTv);

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        OvalShape oval = new OvalShape();
        shapeDrawable.setShape(oval);
        // As an ARGB int, -1 is 0xFFFFFFFF, opaque white. With OvalShape this paints a white
        // circle behind each slot's black text, and this one drawable instance serves as the
        // background of all four slot labels.
        shapeDrawable.getPaint().setColor(-1);

        // These params size every slot label. Width and height are overwritten after construction,
        // so for adLayoutWidth 1080 each label becomes 1080 / 5 = 216 px square, with 10dp margins
        // all round.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int dpTOpx2 = Utils.dpTOpx(context, 10.0f);
        layoutParams.setMargins(dpTOpx2, dpTOpx2, dpTOpx2, dpTOpx2);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = adLayoutWidth /5;
        layoutParams.height = adLayoutWidth / 5;

        TextView slot1Tv = new TextView(context);
        slot1Id = Utils.generateViewId();
        slot1Tv.setId(slot1Id);
        slot1Tv.setSingleLine(true);
        slot1Tv.setTextColor(Color.BLACK);
        slot1Tv.setGravity(Gravity.CENTER);
        slot1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35.0f);
        // setBackground exists only from API 16 (Jelly Bean); older devices take the
        // setBackgroundDrawable branch instead. The same check repeats for each of the four slots.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            slot1Tv.setBackground(shapeDrawable);
        } else {
            slot1Tv.setBackgroundDrawable(shapeDrawable);
        }
        slotItem1.addView(slot1Tv, layoutParams);

        TextView slot2Tv = new TextView(context);
        slot2Id = Utils.generateViewId();
        slot2Tv.setId(slot2Id);
        slot2Tv.setSingleLine(true);
        slot2Tv.setGravity(Gravity.CENTER);
        slot2Tv.setTextColor(Color.BLACK);
        slot2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35.0f);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            slot2Tv.setBackground(shapeDrawable);
        } else {
            slot2Tv.setBackgroundDrawable(shapeDrawable);
        }
        slotItem2.addView(slot2Tv, layoutParams);


        TextView slot3Tv = new TextView(context);
        slot3Id = Utils.generateViewId();
        slot3Tv.setId(slot3Id);

        slot3Tv.setGravity(Gravity.CENTER);
        slot3Tv.setSingleLine(true);
        slot3Tv.setTextColor(Color.BLACK);
        slot3Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35.0f);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            slot3Tv.setBackground(shapeDrawable);
        } else {
            slot3Tv.setBackgroundDrawable(shapeDrawable);
        }
        slotItem3.addView(slot3Tv, layoutParams);


        TextView slot4Tv = new TextView(context);
        slot4Id = Utils.generateViewId();
        slot4Tv.setId(slot4Id);

        slot4Tv.setGravity(Gravity.CENTER);
        slot4Tv.setSingleLine(true);
        slot4Tv.setTextColor(Color.BLACK);
        slot4Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35.0f);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            slot4Tv.setBackground(shapeDrawable);
        } else {
            slot4Tv.setBackgroundDrawable(shapeDrawable);
        }
        slotItem4.addView(slot4Tv, layoutParams);


        // footer area, hidden initially
        RelativeLayout rl_clickToEarn = new RelativeLayout(context);
        footerLayoutId = Utils.generateViewId();
        rl_clickToEarn.setId(footerLayoutId);
        // The footer has 10dp side padding, 20dp top padding and 5dp bottom padding around its two
        // texts.
        rl_clickToEarn.setPadding(Utils.dpTOpx(context, 10.0f), Utils.dpTOpx(context, 20.0f), Utils.dpTOpx(context, 10.0f), Utils.dpTOpx(context, 5.0f));

        TextView clickToEarnTextView = new TextView(context);
        footerLeftTextId = Utils.generateViewId();
        clickToEarnTextView.setId(footerLeftTextId);

        clickToEarnTextView.setGravity(Gravity.CENTER);

        clickToEarnTextView.setSingleLine(true);
        clickToEarnTextView.setTextColor(Color.WHITE);
        clickToEarnTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
        RelativeLayout.LayoutParams btnParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With no vertical rule, the left text sits at the footer's top and is centred
        // horizontally; setSingleLine keeps it on one line.
        btnParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnParams2.setMargins(Utils.dpTOpx(context, 10.0f), 0, Utils.dpTOpx(context, 10.0f), 0);
        rl_clickToEarn.addView(clickToEarnTextView, btnParams2);
        TextView collectRewardTextView = new TextView(context);
        footerRightTextId = Utils.generateViewId();
        collectRewardTextView.setId(footerRightTextId);

        collectRewardTextView.setGravity(Gravity.CENTER);

        // Unlike the left text, this one is not limited to a single line.
        collectRewardTextView.setTextColor(Color.WHITE);
        collectRewardTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // These rules pin this text to the footer's bottom right corner.
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnParams.setMargins(0, 0, Utils.dpTOpx(context, 10.0f), 0);
        rl_clickToEarn.addView(collectRewardTextView, btnParams);

        // The footer fills the whole content area and is drawn on top of the slot container.
        slotsDice.addView(rl_clickToEarn, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The footer starts INVISIBLE rather than GONE, so it is still measured and laid out, and
        // a caller can reveal it later with setVisibility(View.VISIBLE) using footerLayoutId.
        rl_clickToEarn.setVisibility(View.INVISIBLE);

        return overlayView;
    }
}
