/*
 * Pull-to-refresh frame with two children: child 0 is a header it inflates itself, and child 1 is
 * an AdapterView content child added after it. dispatchTouchEvent watches drags while the list
 * sits at its first row and moves headerOffset. It also steps a state machine from idle through
 * pull and release to refreshing, and to refreshing-keep when the user drags during a refresh.
 * onLayout and dispatchDraw place the header and content from headerOffset and headerHeight on
 * every pass. ScrollAnimator is handed targets derived from them. The refresh listener's onRefresh
 * fires when a refresh begins, and callers end it with completeRefresh.
 */
package com.netease.xone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.log.NTLog;
import com.netease.xone.xym.R;

public class NPullToFreshContainer extends FrameLayout implements Animation.AnimationListener {

	private static final boolean DEBUG = false;
	private static final String LOG_TAG = "dispatchevent";

	/**
	 * Taken from the header's measured height in onLayout; it stays 0 until the first layout.
	 */
	private int headerHeight = 0;

	private ProgressBar progressBar;
	private ImageView arrowImage;
	private TextView titleText;
	private TextView updatedAtText;
	private String updatedAtValue;
	
	//Animation
	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;
	//View
	private View headerView;
	
	/**
	 * 0 at rest; a negative value pushes content down by its magnitude, and -headerHeight shows
	 * the whole header. For example, -40 places the content's top at 40.
	 */
	int headerOffset;
	/**
	 * While true, every event is rewritten as ACTION_CANCEL, passed to the children and consumed.
	 */
	boolean eventsBlocked;
	private float lastTouchY;
	/**
	 * Copy of the last ACTION_DOWN, recycled before it is replaced; while refreshing, its Y tells
	 * whether the finger moved up or down.
	 */
	private MotionEvent lastEvent;
	private ScrollAnimator scroller;
	private CloseClickListener refreshListener;
	//state
	private final int STATE_IDLE = 0;
	private final int STATE_PULL = 1;
	private final int STATE_RELEASE = 2;
	private final int STATE_REFRESHING = 3;
	private final int STATE_REFRESHING_KEEP = 4;
	private int state = STATE_IDLE;
	
	private boolean firstLayout = true;
	/**
	 * Top of the list's first row at first layout; matching it later means the list is scrolled
	 * fully to the top.
	 */
	private int initialChildTop = 0;
	
	
	public NPullToFreshContainer(Context context) {
		super(context);
		initView(context);
	}

	public NPullToFreshContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NPullToFreshContainer(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		
		setDrawingCacheEnabled(false);
		
		headerView = LayoutInflater.from(getContext()).inflate(R.layout.pull_to_refresh_header, null);
		headerView.setVisibility(View.INVISIBLE);
		headerView.setBackgroundColor(0xf7f7f8);
		
		arrowImage = (ImageView)headerView.findViewById(R.id.pull_to_refresh_image);
		arrowImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		float density = context.getResources().getDisplayMetrics().density;
		// 50dp minimum converted to pixels; for example, density 2 gives 100px.
		arrowImage.setMinimumHeight((int) (50 * density));
		titleText = (TextView)headerView.findViewById(R.id.pull_to_refresh_text);
		updatedAtText = (TextView)headerView.findViewById(R.id.pull_to_refresh_updated_at);
		updatedAtText.setVisibility(View.VISIBLE);
		progressBar = (ProgressBar)headerView.findViewById(R.id.pull_to_refresh_progress);
		
		// Turns the arrow half a turn about its centre in 250ms; fillAfter keeps it at the final
		// angle, and reverseFlipAnimation turns it back.
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);
		flipAnimation.setAnimationListener(this);
		
		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(250);
		reverseFlipAnimation.setFillAfter(true);
		
		// Added first so the header is child 0; the content must be added after it to become child
		// 1.
		addView(headerView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		scroller = new ScrollAnimator(this);
		
	}
	
	private void animateToRefreshPosition() {
		scroller.animateTo(-headerOffset - headerHeight, 250);
	}

	private void animateToTop() {
		// Skips the animation when the header is already closed.
		if (headerOffset != 0) {
			scroller.animateTo(-headerOffset, 250);
		}
	}
	
	/**
	 * Starts a refresh from code without a drag: the state is set before the animation so drawing
	 * shows the progress header, then the listener is called.
	 */
	public void startRefreshing() {
		state = STATE_REFRESHING;
		animateToRefreshPosition();
		notifyRefreshListener();
	}
	
	public void setRefreshListener(CloseClickListener refreshListener){
		this.refreshListener = refreshListener;
	}
	
	public void completeRefresh(final String updateValue){
		resetHeader(updateValue);
	}
	
	public void notifyRefreshListener(){
		if(refreshListener != null){
			refreshListener.onRefresh();
		}
	}
	
	public void resetHeader(String updateValue) {
		// A null updateValue keeps the previous text. The state drops to idle at once while the
		// closing animation is still running.
		setUpdatedAtText(updateValue);
		if (headerOffset != 0) {
			animateToTop();
		}
		state = STATE_IDLE;
	}
	
	public void setUpdatedAtText(String updateValue) {
		if (updateValue != null) {
			this.updatedAtValue = updateValue;
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first, then moved for the current state, so these positions show on
		// the next draw pass.
		super.dispatchDraw(canvas);
		View header = this.getChildAt(0);
		View content = this.getChildAt(1);
		switch (state) {
		case STATE_IDLE:
			header.setVisibility(View.INVISIBLE);
			// Idle puts the content back to fill the whole container.
			content.layout(0, 0, this.getMeasuredWidth(),
					this.getMeasuredHeight());
			break;
		case STATE_PULL:
		case STATE_RELEASE:
			header.setVisibility(View.VISIBLE);
			// The delta moves the content's top to -headerOffset; for example, headerOffset -40
			// and a current top of 10 give an offset of 30, ending at 40.
			content.offsetTopAndBottom(-headerOffset - content.getTop());
			header.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
			// Puts the header's bottom edge at the content's top, so the header slides down with
			// the content.
			header.offsetTopAndBottom(-headerHeight - headerOffset
					- header.getTop());
			
			if (state == STATE_PULL) {
				//跟随手指滑动时的文本显示
				titleText.setText(R.string.pull_to_fresh_text);
			} else {
				titleText.setText(R.string.release_to_fresh_text);
			}
			if (updatedAtValue != null) {
				updatedAtText.setText(updatedAtValue);
			}
			break;
		case STATE_REFRESHING:
			header.setVisibility(View.VISIBLE);
			content.offsetTopAndBottom(-headerOffset - content.getTop());
			// The header's top is read before the content is re-laid out; the content's bottom is
			// stretched to this view's height so nothing is cut off while pushed down.
			int top = header.getTop();
			content.layout(content.getLeft(), content.getTop(),
					content.getRight(), this.getHeight());
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			titleText.setText(R.string.list_refreshing_text);
			if (updatedAtValue != null) {
				updatedAtText.setText(updatedAtValue);
			}
			header.offsetTopAndBottom(-headerHeight - headerOffset - top);
			break;
		case STATE_REFRESHING_KEEP:
			// The arrow is not touched here because REFRESHING, the only way into this state, has
			// already hidden it.
			content.invalidate();
			content.offsetTopAndBottom(-headerOffset - content.getTop());
			top = header.getTop();
			content.layout(content.getLeft(), content.getTop(),
					content.getRight(), this.getHeight());
			progressBar.setVisibility(View.VISIBLE);
			updatedAtText.setVisibility(View.VISIBLE);
			titleText.setText(R.string.list_refreshing_text);
			header.offsetTopAndBottom(-headerHeight - headerOffset - top);
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (eventsBlocked) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(ev);
			return true;
		} else {
			// Child 1 is cast to AdapterView, so content of any other type throws
			// ClassCastException.
			int action = ev.getAction() & MotionEvent.ACTION_MASK;
			AdapterView listView = (AdapterView) this.getChildAt(1);
			Adapter adapter = listView.getAdapter();
			// With no adapter or no items, every event is consumed and none reaches the list.
			if (adapter == null || adapter.getCount() == 0) {
				return true;
			} else {
				float y = ev.getY();
				// 保存X的坐标位置
				float x = ev.getX();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					lastTouchY = y;
					if (lastEvent != null) {
						lastEvent.recycle();
					}
					lastEvent = MotionEvent.obtain(ev);
					break;
				case MotionEvent.ACTION_MOVE: {
					// Positive when the finger moves up, negative when it pulls down.
					float scrollY = lastTouchY - y;
					lastTouchY = y;
					int position = listView.getFirstVisiblePosition();
					int top = 0;
					if (listView.getChildCount() > 0) {
						top = listView.getChildAt(0).getTop();
					}
					// 检查是否自动进入刷新状态
					if(state == STATE_REFRESHING){
						// While refreshing, a downward move from the down position goes straight
						// to the list; only an upward move switches to REFRESHING_KEEP.
						if (lastEvent == null || lastEvent.getY() - y <= 0.0f) {
							return super.dispatchTouchEvent(ev);
						}
						state = STATE_REFRESHING_KEEP;
					}
					if (state == STATE_REFRESHING_KEEP) {
						// Damps the finger: scrollY of -17 moves newPadding by -10.
						float pullScale = 1.7f;
						int newPadding = headerOffset
								+ (int)(scrollY / pullScale);
						// The header is fully open at the top and the finger keeps pulling down,
						// so the list handles the event.
						if (position == 0 && headerOffset == -headerHeight
								&& scrollY < 0) {
							// 执行listView的默认行为
							return super.dispatchTouchEvent(ev);
						}
						// The header is partly open, so it tracks the finger and the event is
						// consumed.
						if (newPadding > -headerHeight && newPadding < 0
								&& headerOffset < 0) {
							// listView处于中间
							headerOffset = newPadding;
							invalidate();
							return true;
						} else if (newPadding > 0 && headerOffset < 0) {
							headerOffset = 0;
							invalidate();
							return true;
						}
						NTLog.v(LOG_TAG, "top: " + top);
						// The list is at its very top with the header closed and the finger
						// pulling down, so the header opens only while newPadding stays negative.
						if (position == 0 && headerOffset == 0 && scrollY < 0
								&& top == initialChildTop) {
							NTLog.v(LOG_TAG,
									"position == 0 && mPadding == 0 && scrollY < 0:  newPadding: "
											+ newPadding);
							if (newPadding < 0) {
								headerOffset = newPadding;
								invalidate();
								return true;
							} else {
								// 执行listView默认行为
								return super.dispatchTouchEvent(ev);
							}
						} else if (position == 0 && newPadding < 0
								&& top == initialChildTop) {
							headerOffset = newPadding;
							invalidate();
							return true;
						} else if (position == 0 && newPadding > 0) {
							headerOffset = 0;
						}
						return super.dispatchTouchEvent(ev);
					}
										
					// Enters the pull gesture only while the list shows its first row at its
					// starting top and the finger pulls down, or the content is already pushed
					// down.
					if (position == 0
							&& ((top == initialChildTop && scrollY < 0) || listView
									.getTop() > 0)) {

						// listviwew第一项
						headerOffset += (int) scrollY / 2;
						// Past a full header, pull becomes release and the arrow flips; other
						// states are left as they are.
						if (headerOffset <= -headerHeight) {
							if (state == STATE_PULL) {
								progressBar.setVisibility(View.INVISIBLE);
								arrowImage.setVisibility(View.VISIBLE);
								arrowImage.clearAnimation();
								arrowImage.startAnimation(flipAnimation);
								state = STATE_RELEASE;
							}
						} else if (headerOffset > -headerHeight
								&& headerOffset < 0) {
							if (state == STATE_IDLE || state == STATE_PULL
									|| state == STATE_RELEASE) {
								progressBar.setVisibility(View.INVISIBLE);
								arrowImage.setVisibility(View.VISIBLE);
								if (state == STATE_RELEASE) {
									arrowImage.clearAnimation();
									arrowImage.startAnimation(reverseFlipAnimation);
								}
								state = STATE_PULL;
							}
						}
						invalidate();
						// While the header is open the list gets a cancel, so it does not scroll
						// at the same time.
						if (headerOffset != 0) {
							ev.setAction(MotionEvent.ACTION_CANCEL);
						}
					} else if (state == STATE_PULL || state == STATE_RELEASE) {
						ev.setAction(MotionEvent.ACTION_CANCEL);
						return super.dispatchTouchEvent(ev);
					}

					break;
				}
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					int position = listView.getFirstVisiblePosition();
					// Lifting in the release state with the content pushed down starts a refresh;
					// the list receives a cancel instead of the up event.
					if (position == 0 && listView.getTop() > 0
							&& state == STATE_RELEASE) {
						state = STATE_REFRESHING;
						animateToRefreshPosition();
						notifyRefreshListener();
						ev.setAction(MotionEvent.ACTION_CANCEL);
					} else if (state == STATE_REFRESHING) {
						animateToRefreshPosition();
					} else if (state == STATE_REFRESHING_KEEP) {
						// The header's bottom edge shows how much of it is open. A full header
						// snaps back to the refresh position and a partial one closes; at 0
						// nothing is animated and the state is kept.
						int top = getChildAt(0).getBottom();
						if (top >= headerHeight) {
							animateToRefreshPosition();
							ev.setAction(MotionEvent.ACTION_CANCEL);
							return super.dispatchTouchEvent(ev);
						} else if (top > 0 && top < headerHeight) {
							animateToTop();
							ev.setAction(MotionEvent.ACTION_CANCEL);
							return super.dispatchTouchEvent(ev);
						}
					} else {
						// Idle, pull, or release without the content pushed down closes the header
						// and returns to idle.
						animateToTop();
						state = STATE_IDLE;
					}
					break;
				}
				return super.dispatchTouchEvent(ev);
			}
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The header sits directly above the content, and both are shifted by headerOffset.
		getChildAt(0).layout(0,
				-headerHeight - headerOffset, getMeasuredWidth(), -headerOffset);
		getChildAt(1).layout(0, -headerOffset, getMeasuredWidth(),
				getMeasuredHeight());
		// Header height and the first row's top are captured on the first layout; the height is
		// retried while it is still 0.
		if (firstLayout
				|| headerHeight == 0) {
			headerHeight = getChildAt(0).getMeasuredHeight();
			AdapterView listView = (AdapterView) this.getChildAt(1);
			if (listView.getCount() > 0 && listView.getChildAt(0) != null) {
				initialChildTop = listView.getChildAt(0).getTop();
			}
			firstLayout = false;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
