/*
 * Runs the message-bubble screen: a jbox2d world holding six bubbles, one per message category,
 * laid out on a two-row, three-column grid and drawn over a solid background. startWithSize builds
 * the world and bubbles and then registers a network listener, which stopUpdates removes.
 * Touch-downs are converted from pixels to physics units by dividing by 4 and matched against
 * bubbles with a tiny box query, and each bubble reports its label to onBubbleClick when its
 * fade-out ends, which opens the matching activity. Counts read from DataStore set each bubble's
 * size and colour.
 */
package com.netease.xone.widget.msgbubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityAdviceList;
import com.netease.xone.activity.ActivityAtMeList;
import com.netease.xone.activity.ActivityCommentMeDiscussList;
import com.netease.xone.activity.ActivityDynamicList;
import com.netease.xone.activity.ActivityPMList;
import com.netease.xone.activity.ActivityPraiseMeList;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.xym.R;

import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class MessageBubbleLayer implements View.OnTouchListener, BubbleClickListener, BubbleLifecycle {

    public static final String TAG = "MessageBubbleRender";

    private MessageBubble dynamicBubble;

    private MessageBubble systemBubble;

    private MessageBubble privateBubble;

    private MessageBubble favBubble;

    private MessageBubble atBubble;

    private MessageBubble commentBubble;

    private Context context;

    private PhysicsWorld world;

    private Body groundBody;

    private int width;

    private int height;

    private int atMeCount;

    private int atMeDiscussCount = 0;

    private int backgroundColor = 0;

    private ContactListener contactListener = new BubbleContactListener(this);

    private ResponseDispatcher dataListener = new MessageDataListener(this);

    public MessageBubbleLayer(Context context) {
        this.context = context;
    }

    /**
     * The query box reaches 0.001 physics units on each side of the point, so only fixtures whose
     * bounding boxes overlap it reach BubbleQueryCallback, which also gets the exact point; the
     * world from startWithSize must exist.
     */
    private void hitTestBubbles(float x, float y) {
        AABB aabb = new AABB();
        aabb.lowerBound.set(x - 0.001f, y - 0.001f);
        aabb.upperBound.set(x + 0.001f, y + 0.001f);

        BubbleQueryCallback queryCallback = new BubbleQueryCallback(this, x, y);

        world.getWorld().queryAABB(queryCallback, aabb);
    }

    private int getCount(String name) {
        DataStore dataStore = DataStore.getInstance();
        Object value = dataStore.get(name);
        // A key never stored counts as 0; any stored value must be an Integer or the cast throws.
        if (value == null) {
            return 0;
        } else {
            return ((Integer) value).intValue();
        }
    }

    private void initBubbles(int w, int h) {
        int rows = 2;
        int cols = 3;
        int minDim = w < h ? w : h;
        int bubbleSize = (int) minDim / 4 / 2;

        int col[] = {
                0, 0, 0
        };
        int row[] = {
                0, 0
        };

        // Example for a 720 × 1280 view: bubbleSize 90 px, columns centred at 120, 360 and 600 px
        // and rows at 320 and 960 px, i.e. 30, 90, 150 and 80, 240 in physics units.
        int colw = (int) w / cols;
        int rowh = (int) h / rows;
        col[0] = colw / 2;
        col[1] = colw / 2 + (colw * 1);
        col[2] = colw / 2 + (colw * 2);
        row[0] = rowh / 2;
        row[1] = rowh / 2 + (rowh * 1);

        // Each call builds a new world, so calling startWithSize again replaces all bodies and
        // bubbles.
        world = new PhysicsWorld();
        // The ground body spans the view in physics units, the same divide-by-4 scale used for
        // every body.
        groundBody = world.createGroundBody(0, 0, w / 4f, h / 4f);
        world.getWorld().setContactListener(contactListener);

        // create and add bubbles
        ResourceManager resMgr = ResourceManager.getInstance(null);
        Drawable icon = resMgr.getDrawable(R.drawable.icon_msg_friend);
        Body bodyDynamic = world.createBubbleBody(col[0] / 4f, row[0] / 4f, bubbleSize / 4f, false);
        // Each bubble starts with its own fixed velocity, so they move without any touch.
        bodyDynamic.setLinearVelocity(new Vec2(4f, 9f));
        dynamicBubble = new MessageBubble(icon, null, bodyDynamic, context.getString(R.string.msgbubble_dynamic));
        dynamicBubble.setListener(this);

        icon = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_msg_sys);
        Body bodySystem = world.createBubbleBody(col[1] / 4f, row[0] / 4f, bubbleSize / 4f, false);
        bodySystem.setLinearVelocity(new Vec2(-2f, -5f));
        systemBubble = new MessageBubble(icon, null, bodySystem, context.getString(R.string.msgbubble_advice));
        systemBubble.setListener(this);

        icon = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_msg_pm);
        Body bodyLetter = world.createBubbleBody(col[2] / 4f, row[0] / 4f, bubbleSize / 4f, false);
        bodyLetter.setLinearVelocity(new Vec2(-4f, 3f));
        privateBubble = new MessageBubble(icon, null, bodyLetter, context.getString(R.string.msgbubble_private_message));
        privateBubble.setListener(this);

        icon = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_msg_fav);
        Body bodyPraise = world.createBubbleBody(col[0] / 4f, row[1] / 4f, bubbleSize / 4f, false);
        bodyPraise.setLinearVelocity(new Vec2(-6f, -4f));
        favBubble = new MessageBubble(icon, null, bodyPraise, context.getString(R.string.msgbubble_prise));
        favBubble.setListener(this);

        icon = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_msg_at);
        Body bodyAtme = world.createBubbleBody(col[1] / 4f, row[1] / 4f, bubbleSize / 4f, false);
        bodyAtme.setLinearVelocity(new Vec2(2f, -5f));
        atBubble = new MessageBubble(icon, null, bodyAtme, context.getString(R.string.msgbubble_at));
        atBubble.setListener(this);

        icon = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_msg_comment);
        Body bodyCommment = world.createBubbleBody(col[2] / 4f, row[1] / 4f, bubbleSize / 4f, false);
        bodyCommment.setLinearVelocity(new Vec2(2f, -9f));
        commentBubble = new MessageBubble(icon, null, bodyCommment, context.getString(R.string.msgbubble_comment));
        commentBubble.setListener(this);

        // Must run after all six bubbles exist, since it sets a count on each.
        updateCounts();

        NetworkService.getInstance().requestMessageCount(127, 2);

        backgroundColor = ResourceManager.getInstance(null).getColor(R.color.bubble_window_bg);
    }

    final void updateCounts() {
        // The @ bubble shows the sum of two stored counts; both parts stay in fields because
        // onBubbleClick chooses its target from them.
        int advice = getCount("adviceCount");
        int praise = getCount("praiseCount");
        int letter = getCount("letterCount");
        int comment = getCount("commentCount");
        int dynamic = getCount("dynamicCount");
        atMeCount = getCount("atmeCommentCount");
        atMeDiscussCount = getCount("atmeDiscussCount");

        dynamicBubble.setCount(dynamic);
        favBubble.setCount(praise);
        systemBubble.setCount(advice);
        atBubble.setCount(atMeCount + atMeDiscussCount);
        privateBubble.setCount(letter);
        commentBubble.setCount(comment);

    }

    @Override
    public int getFrameRate() {
        return 60;
    }

    @Override
    public void startWithSize(int w, int h) {
        width = w;
        height = h;
        initBubbles(w, h);
        NetworkService.getInstance().addListener(dataListener);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        // Filling with the background colour each frame erases the previous frame's bubbles.
        canvas.drawColor(backgroundColor);

        // Each bubble's draw also advances its own animation by one frame.
        dynamicBubble.draw(canvas);
        systemBubble.draw(canvas);
        privateBubble.draw(canvas);
        favBubble.draw(canvas);
        atBubble.draw(canvas);
        commentBubble.draw(canvas);

        canvas.restore();
    }

    @Override
    public void onBubbleClick(String label) {
        // Labels are compared with the same localized strings the bubbles were created with, so a
        // label matching none of them does nothing.
        if (label.equals(context.getString(R.string.msgbubble_dynamic))) {
            NTLog.d(TAG, "好友动态 bubble click");
            ActivityDynamicList.start(context);
            // Only this bubble also records an analytics event, carrying the current user id.
            DATracker.getInstance().trackEvent(TrackEvents.trackingEvent70, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
        } else if (label.equals(context.getString(R.string.msgbubble_advice))) {

            NTLog.d(TAG, "通知 bubble click");
            ActivityAdviceList.start(context);
        } else if (label.equals(context.getString(R.string.msgbubble_prise))) {
            NTLog.d(TAG, "赞我 bubble click");
            ActivityPraiseMeList.start(context);
        } else if (label.equals(context.getString(R.string.msgbubble_at))) {
            NTLog.d(TAG, "@我 bubble click");
            // if only atme's count is more than 0, over others
            if (atMeCount != 0 && atMeDiscussCount == 0) {
                // Argument 1 is used only when comment mentions exist and discussion mentions do
                // not; every other combination, including both zero, passes 0.
                ActivityAtMeList.start(context, 1);
            } else {
                ActivityAtMeList.start(context, 0);
            }
        } else if (label.equals(context.getString(R.string.msgbubble_comment))) {

            NTLog.d(TAG, "评论我 bubble click");
            ActivityCommentMeDiscussList.start(context);

        } else if (label.equals(context.getString(R.string.msgbubble_private_message))) {
            NTLog.d(TAG, "私信 bubble click");
            ActivityPMList.start(context);
        }

    }

    @Override
    public void stepWorld() {
        // Fixed time step of 1 / 60 s per call, regardless of how much real time passed.
        world.step(1.0f / getFrameRate());
    }

    @Override
    public void ensureGroundBody(int w, int h) {
        width = w;
        height = h;
        // create ground body if it is missing
        if (groundBody == null) {
            groundBody = world.createGroundBody(0, 0, w / 4f, h / 4f);
        }
    }

    @Override
    public void stopUpdates() {
        // Pairs with the addListener call in startWithSize.
        NetworkService.getInstance().removeListener(dataListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch pixels are divided by 4 to match the physics scale; only the press is
                // tested, so moves and releases trigger nothing.
                hitTestBubbles(event.getX() / 4f, event.getY() / 4f);
                break;

            case MotionEvent.ACTION_UP:
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
