/*
 * A ViewGroup that places eight fixed children by fractional boxes at a 3:4 width-to-height ratio.
 * All touches pass through a GestureDetector for the tap callbacks. setEnabled switches the card
 * between editable fields and a read-only banner. Children must be added in the order of BOXES,
 * because measuring and layout pair child i with BOXES[i]. The number getters read their fields
 * leniently, and getCardBitmap renders the current drawing into a new bitmap.
 */
package com.netease.xone.widget.diyCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.xone.xym.R;

/**
 * The card of the DIY card maker (DiyCardFragment): a template frame (0 follower, 1 weapon, 2 spell)
 * around the user's photo, a name, a description and three numbers (cost, attack, health), all typed
 * on the card while it is enabled. Disabled, the name is drawn along the template's banner
 * (TextViewInPath). getCardBitmap() draws the card as it shows.
 */
public class X2CardView extends ViewGroup {
    /**
     * Frame drawables indexed by template number; setTemplate ignores any index outside this
     * array.
     */
    private static final int[] TEMPLATES = { R.drawable.mask_suicong, R.drawable.mask_wuqi, R.drawable.mask_fashu };
    /** Each child's box in fractions of the card: left, top, right, bottom. */
    private static final float[][] BOXES = { { 0, 0, 1, 1 }, { .12f, .1f, .88f, .55f }, { .08f, .55f, .92f, .66f },
            { .08f, .55f, .92f, .66f }, { .14f, .67f, .86f, .86f }, { 0, 0, .2f, .15f }, { 0, .85f, .2f, 1 },
            { .8f, .85f, 1, 1 } };

    private final ImageView frame;
    private final ImageView photo;
    private final EditText name;
    private final TextViewInPath banner;
    private final EditText desc;
    private final EditText blue;
    private final EditText attack;
    private final EditText blood;
    private final GestureDetector detector;
    /**
     * Called on every single tap anywhere on the card.
     */
    private OnCardTapListener singleTapListener;
    /**
     * Called only when the tap lands inside the photo's hit rectangle.
     */
    private OnCardTapListener cardTapListener;
    /**
     * The current index into TEMPLATES; the constructor sets it to 0.
     */
    private int template;

    public X2CardView(Context context) {
        this(context, null);
    }

    public X2CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame = new ImageView(context);
        frame.setScaleType(ImageView.ScaleType.FIT_XY);
        photo = new ImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A hint of 0 means no hint, which is how the three number fields are built.
        name = field(context, R.string.null_name, false);
        banner = new TextViewInPath(context);
        banner.setPathMode(1);
        banner.setTextColor(android.content.res.ColorStateList.valueOf(Color.WHITE));
        banner.setTextSizeSp(16);
        // Hidden until setEnabled(false) shows it in place of the name field.
        banner.setVisibility(View.GONE);
        desc = field(context, R.string.null_desc, false);
        desc.setSingleLine(false);
        blue = field(context, 0, true);
        attack = field(context, 0, true);
        blood = field(context, 0, true);
        // Index i here is BOXES[i]. The frame comes first, so it fills the whole card and is drawn
        // beneath the other children.
        View[] children = { frame, photo, name, banner, desc, blue, attack, blood };
        for (View child : children) {
            addView(child);
        }
        // Every new card starts with the first template's frame.
        setTemplate(0);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onCardTap(X2CardView.this);
                }
                Rect box = new Rect();
                photo.getHitRect(box);
                if (cardTapListener != null && box.contains((int) e.getX(), (int) e.getY())) {
                    cardTapListener.onCardTap(X2CardView.this);
                }
                // The detector's result is not used by dispatchTouchEvent, so returning false
                // changes nothing there.
                return false;
            }
        });
    }

    /**
     * Builds one transparent, centred, single-line EditText with white text. Number fields get
     * 18sp digits-only input in card_number_color; text fields get 14sp.
     */
    private EditText field(Context context, int hint, boolean number) {
        EditText e = new EditText(context);
        e.setBackgroundColor(Color.TRANSPARENT);
        e.setTextColor(Color.WHITE);
        e.setHintTextColor(Color.LTGRAY);
        e.setGravity(Gravity.CENTER);
        e.setPadding(0, 0, 0, 0);
        e.setTextSize(TypedValue.COMPLEX_UNIT_SP, number ? 18 : 14);
        if (hint != 0) {
            e.setHint(hint);
        }
        e.setSingleLine(true);
        if (number) {
            e.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Replaces the white set above, for number fields only.
            e.setTextColor(context.getResources().getColor(R.color.card_number_color));
        }
        return e;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        // The height follows the width at 4:3; for example, a width of 600 gives a height of 800.
        int height = width * 4 / 3;
        // When that height exceeds a bounded height spec, the height is capped and the width
        // derived back from it. Example: width 600 with at most 700 high gives 525 wide by 700
        // high.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED && height > MeasureSpec.getSize(heightSpec)) {
            height = MeasureSpec.getSize(heightSpec);
            width = height * 3 / 4;
        }
        // Needs no more children than BOXES has rows, because child i reads BOXES[i].
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is measured exactly to its box. Example: the photo box spans .12 to .88
            // across and .1 to .55 down, so on a 525 by 700 card it measures 399 by 315.
            float[] b = BOXES[i];
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec((int) ((b[2] - b[0]) * width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) ((b[3] - b[1]) * height), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            float[] box = BOXES[i];
            // Layout applies the same fractions to the final size. The name and the banner share
            // one box, so only their visibility decides which one shows.
            getChildAt(i).layout((int) (box[0] * width), (int) (box[1] * height), (int) (box[2] * width),
                    (int) (box[3] * height));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        // The detector sees every event before the children do. While enabled, returning true
        // keeps the rest of the gesture coming to this card even when no child takes the down
        // event.
        return super.dispatchTouchEvent(ev) || isEnabled();
    }

    /** Enabled, every text can be typed; disabled (the card is saved), the name shows on the banner. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // All five text fields are switched together, and an unfocusable field cannot take typing.
        for (EditText e : new EditText[] { name, desc, blue, attack, blood }) {
            e.setEnabled(enabled);
            e.setFocusable(enabled);
            e.setFocusableInTouchMode(enabled);
        }
        // The banner copies the name at this moment. A later setName does not reach the banner
        // until setEnabled is called again.
        banner.setText(getName());
        banner.setVisibility(enabled ? View.GONE : View.VISIBLE);
        // The name field and the banner are never visible together.
        name.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnSingleTapListener(OnCardTapListener listener) {
        singleTapListener = listener;
    }

    public void setOnCardTapListener(OnCardTapListener listener) {
        cardTapListener = listener;
    }

    /** 0 follower, 1 weapon, 2 spell; other values keep the current template. */
    public void setTemplate(int index) {
        // For example, 3 or -1 leaves both the template and the frame unchanged.
        if (index >= 0 && index < TEMPLATES.length) {
            template = index;
            frame.setImageResource(TEMPLATES[index]);
        }
    }

    public int getTemplate() {
        return template;
    }

    public void setPhoto(Bitmap bitmap) {
        photo.setImageBitmap(bitmap);
    }

    /** The card as it shows, with no text cursor. */
    public Bitmap getCardBitmap() {
        // Clearing focus first keeps the text cursor out of the drawn image.
        View focused = findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        // Each side is at least 1 because createBitmap rejects zero sizes. A card that has not
        // been laid out yet yields a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        // Renders this view and its children, in their current state, onto the bitmap.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public String getName() {
        return name.getText().toString();
    }

    public void setName(String text) {
        name.setText(text);
    }

    public String getDesc() {
        return desc.getText().toString();
    }

    public void setDesc(String text) {
        desc.setText(text);
    }

    public int getBlue() {
        return number(blue);
    }

    public void setBlue(int value) {
        blue.setText(String.valueOf(value));
    }

    public int getAttack() {
        return number(attack);
    }

    public void setAttack(int value) {
        attack.setText(String.valueOf(value));
    }

    public int getBlood() {
        return number(blood);
    }

    public void setBlood(int value) {
        blood.setText(String.valueOf(value));
    }

    /**
     * Spaces are trimmed, so " 7 " reads as 7. Blank text, non-numeric text and values beyond int
     * range, such as "99999999999", all read as 0.
     */
    private static int number(TextView view) {
        try {
            return Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
