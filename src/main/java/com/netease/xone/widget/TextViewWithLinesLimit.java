/*
 * Trims the displayed text to the view's max-line count and ends the last kept line with "...".
 * The full text is kept in a field set by setLimitedText. A global-layout listener registered in
 * the constructor runs the trim after each layout pass and writes the shortened text with setText,
 * so the field keeps the original. setMaxLines re-applies the original text so the trim runs again
 * against the new limit.
 */
package com.netease.xone.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 行数限制，超过限制部分自动转换成省略号
 *
 */
public class TextViewWithLinesLimit extends TextView implements ViewTreeObserver.OnGlobalLayoutListener {
       
    private final static String TAG = "TextViewWithLinesLimit";
    /**
     * Full text from setLimitedText. Plain setText calls leave it unchanged, so every trim cuts
     * from this value.
     */
    private CharSequence text;
   
    public TextViewWithLinesLimit(Context context) {
        this(context, null);
    }
   
    /**
     * The one-argument constructor delegates here, so each instance registers the listener once.
     */
    public TextViewWithLinesLimit(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d(TAG, "addOnGlobalLayoutListener...");
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
   
    @SuppressLint("NewApi")
	private void limitLines() {
    	// Nothing happens until setLimitedText has stored non-empty text.
    	if (null == text || text.toString().length() == 0) {
    		return;
    	}
        try {
	        int maxLines    = this.getMaxLines();
	        int lineCount   = this.getLineCount();
	        String orginStr = text.toString();
	       
	        // Example: max 2 lines and text laid out in 4 lines, with line index 1 ending at
	        // character 40: the text becomes its first 37 characters plus "...".
	        if (lineCount > maxLines) {
	            // Decremented to the index of the last allowed line, because line indexes start at
	            // 0.
	            maxLines--;
	            Layout layout = this.getLayout();
	            int lineEnd = layout.getLineEnd(maxLines);
	            setText(orginStr.subSequence(0, lineEnd - 3) + "...");
	        }
        } catch (Exception e) {
        	// Any failure, such as a layout not yet built, falls back to showing the full text.
        	e.printStackTrace();
        	setText(text.toString());
        } catch (Error e) {
        	e.printStackTrace();
        	setText(text.toString());
        }
	}
    
    /**
     * Sets the shown text and the stored original together; the trim only applies to text given
     * here.
     */
    public void setLimitedText(String strText) {
    	super.setText(strText);
    	this.text = strText;
    }
   
    @Override
    protected void onDetachedFromWindow() {
        Log.d(TAG, "removeGlobalOnLayoutListener...");
        // The listener is added only in the constructor.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        super.onDetachedFromWindow();
    }
   
    @Override
    public void onGlobalLayout() {
        limitLines();
    }
   
    /**
     * 设置最大的行数, 并且重新更新界面
     */
    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        // Re-setting the stored text starts a new layout, whose global-layout callback trims it to
        // the new limit.
        if (this.text != null) {
            this.setText(this.text);
        }
    }
}
