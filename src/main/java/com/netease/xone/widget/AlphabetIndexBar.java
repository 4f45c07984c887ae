/*
 * Draws a column of index characters and turns touches on it into list navigation. onDraw splits
 * the view height, less 5 px, into one equal slot per letter and stores the slot size in
 * letterHeight. onTouchEvent uses that size to map a touch Y back to a letter. On down or move,
 * the letter goes to the listener, to the overlay TextView and to the list's SectionIndexer, which
 * scrolls the list. On release the background is dropped and hideOverlayTask is posted after 1500
 * ms.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

/**
 * A widget for delivering touch event to list view. A TextView can be set to
 * show current letter of which is touched.
 */
public class AlphabetIndexBar extends View {
	/**
	 * Default index is '#' followed by A to Z, 27 entries; setLetters replaces it, and both
	 * drawing and hit-testing follow its length.
	 */
	private char[] letters = { '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
			'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
			'V', 'W', 'X', 'Y', 'Z' };
	/**
	 * Pixel height of one letter slot, written by each onDraw and read by onTouchEvent to turn a Y
	 * coordinate into an index.
	 */
	private float letterHeight;

	TextView overlayText;

	private ListView listView;
	private SectionIndexer sectionIndexer = null;
	private Paint textPaint;
	private Paint backgroundPaint;

	/**
	 * While true, onDraw paints the translucent rounded background; it is set on down or move and
	 * cleared on up.
	 */
	boolean showBackground;
	private boolean firstDraw = true;
	private OnLetterChangedListener letterChangedListener;

	private Handler handler = new Handler();

	/**
	 * Posted with a delay through handler on each ACTION_UP when an overlay is set.
	 */
	private Runnable hideOverlayTask = new HideOverlayTask(this);

	public AlphabetIndexBar(Context context) {
		this(context, null);
	}

	public AlphabetIndexBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AlphabetIndexBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();

	}

	/**
	 * paint of drawing text and background
	 */
	private void initPaints() {
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		int textColor = ResourceManager.getInstance(null).getColor(
				R.color.content_gray);
		textPaint.setColor(textColor);

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		// Alpha 51 of 255 gives black at about 20% opacity.
		backgroundPaint.setARGB(51, 0, 0, 0);
		backgroundPaint.setStyle(Paint.Style.FILL);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
		// The indexer comes from the expandable adapter or the plain adapter, and the cast needs
		// it to implement SectionIndexer; a null adapter yields null here, and onTouchEvent
		// retries the lookup.
		if (this.listView instanceof ExpandableListView)
			sectionIndexer = (SectionIndexer) ((ExpandableListView) listView)
					.getExpandableListAdapter();
		else
			sectionIndexer = (SectionIndexer) listView.getAdapter();
	}

	public void setOverlayText(TextView overlayText) {
		this.overlayText = overlayText;
	}

	public void setOnLetterChangedListener(OnLetterChangedListener l) {
		this.letterChangedListener = l;
	}

	public void setLetters(char[] letters) {
		this.letters = letters;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (showBackground) {
			RectF rectF = new RectF(0 + this.getPaddingLeft(), 0, this.getWidth()
					- this.getPaddingRight(), this.getHeight());
			canvas.drawRoundRect(rectF, 10, 10, backgroundPaint);
		}
		// Example: height 545 gives visible 540; with 27 letters, letterHeight is 20 and text size
		// is 0.70 * (540 / 27) = 14, the division being integer before scaling. Letter i has its
		// baseline at (i + 1) * 20, so '#' is at 20 and 'Z' at 540.
		int offset = 5;
		int visibleHeight = this.getHeight() - offset;
		int letterNum = letters.length;
		float letterTextSize = 0.70f * (visibleHeight / letterNum);
		// With Align.CENTER on textPaint, x is the horizontal centre of each glyph.
		int x = this.getMeasuredWidth() / 2;
		textPaint.setTextSize(letterTextSize);
		letterHeight = visibleHeight / (float) letterNum;
		firstDraw = false;
		for (int i = 0; i < letterNum; i++) {
			canvas.drawText(String.valueOf(letters[i]), x, (1 + i)
					* letterHeight, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			showBackground = true;
			postInvalidate();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			showBackground = false;
			postInvalidate();
		}
		final int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_DOWN
				|| action == MotionEvent.ACTION_MOVE) {
			// Removes the same 5 px offset used in onDraw; Y 65 with letterHeight 20 gives (60 /
			// 20) = 3, which is 'C'. The cast truncates toward zero, so Y between -15 and 25 all
			// map to index 0.
			int letterIndex = (int) ((event.getY() - 5) / letterHeight);
			if (letterIndex >= 0 && letterIndex < letters.length) {
				if (letterChangedListener != null) {
					letterChangedListener.onLetterChanged(String
							.valueOf(letters[letterIndex]));
				}
				if (overlayText != null) {
					overlayText.setVisibility(View.VISIBLE);
					overlayText.setText(String.valueOf(letters[letterIndex]));
				}
				if (listView != null) {
					// Covers an adapter attached after setListView was called.
					if (sectionIndexer == null) {
						sectionIndexer = (SectionIndexer) (listView instanceof ExpandableListView
								? ((ExpandableListView) listView).getExpandableListAdapter()
								: listView.getAdapter());
					}
					int position = -1;
					if (sectionIndexer != null) {
						// The char is widened to its code ('A' gives 65), not its index in
						// letters, so the adapter must read sections as character codes.
						position = sectionIndexer.getPositionForSection(letters[letterIndex]);
						// Every collapsed group is expanded before setSelection, so all children
						// are part of the list when it scrolls to the position.
						if (listView instanceof ExpandableListView) {
							if (((ExpandableListView) listView)
									.getExpandableListAdapter() != null) {
								for (int i = 0; i < ((ExpandableListView) listView)
										.getExpandableListAdapter()
										.getGroupCount(); i++) {
									if (!((ExpandableListView) listView)
											.isGroupExpanded(i))
										((ExpandableListView) listView)
												.expandGroup(i);
								}
							}
						}
					}
					// A negative position, from no indexer or no matching section, leaves the list
					// where it is.
					if (position < 0) {
						return true;
					}
					listView.setSelection(position);
				}
			}
		}
		if (action == MotionEvent.ACTION_UP) {
			if (handler != null && overlayText != null) {
				handler.postDelayed(hideOverlayTask, 1500l); 
			}
		}
		// Returning true for every action keeps the move and up events of the gesture coming to
		// this view.
		return true;
	}

}
