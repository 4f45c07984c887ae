/*
 * Draws one string as filled text with an outline stroke on top, either straight and centered,
 * along a circular arc, or along an S-shaped cubic wave, chosen by pathMode. The constructor reads
 * the styled attributes into locals and passes them through the public setters, which keep the two
 * paints in step and invalidate only on a real change. onDraw sets the resolved colors on both
 * paints, shifts the canvas by the padding, and for the curved modes builds the path lazily,
 * caching it in textPath until setPathMode clears it.
 */
package com.netease.xone.widget.diyCard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewDebug;
import android.widget.RemoteViews;

import com.netease.xone.resources.StyleAttrs;

@RemoteViews.RemoteView
public class TextViewInPath extends View {
	static final String TAG = "TextViewInPath";
	
	/**
	 * Both paints get the same size, typeface and fake style flags, so the stroke pass outlines
	 * exactly the glyphs the fill pass drew.
	 */
	private final TextPaint fillPaint;
	private final TextPaint strokePaint;
	
	private ColorStateList textColor;
	@ViewDebug.ExportedProperty(category = "text")
	private String text;
	private float textSize;
	private Path textPath;
	/**
	 * Fill color resolved from textColor for the current drawable state; onDraw reads this value,
	 * not textColor.
	 */
	private int currentColor;
	/**
	 * Starts at 0, a fully transparent color, so without the stroke attribute or setStrokeColor
	 * the outline pass draws nothing visible.
	 */
	private int strokeColor;
	/**
	 * 0 by default, which onDraw treats as straight text; onDraw branches on 0, 1 and 2 only, so
	 * any other value draws no text.
	 */
	private int pathMode;
	
	private float strokeWidth;
 
	private static final int MODE_PLAIN = 1;
	private static final int MODE_ARC = 2;
	private static final int MODE_WAVE = 3;
	
	// Measures a sample glyph once when the class is loaded
	static {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.measureText("H");
	}
	
	public TextViewInPath(Context context) {
	    this(context, null);
	}
	
	public TextViewInPath(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TextViewInPath(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Hardware-accelerated canvases support drawTextOnPath only from API 16, so on API 11 to
		// 15 the view is drawn in software.
		if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 16) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		
		strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		
		Resources res = getResources(); 
		fillPaint.density = res.getDisplayMetrics().density; 
		strokePaint.density = res.getDisplayMetrics().density;
		
		String text = "";
		ColorStateList textColor = null;
		int textSize = 15;
		String familyName = null;
		int typefaceIndex = -1;
        int styleIndex = -1;
        float strokeWidth = 0;
        
		TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.textViewInPath);
		// getIndexCount and getIndex visit only attributes that are actually set, so each default
		// above survives when its attribute is missing.
		int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = a.getIndex(i);
			 switch (attr) {
			 case 0: text = a.getString(attr);
	         	break; 
			 case 1: textColor = a.getColorStateList(attr);
			 	break;
			 case 2: textSize = a.getDimensionPixelSize(attr, textSize);
	        	break;
			 case 3: familyName = a.getString(attr); 
	            break;
			 case 4: typefaceIndex = a.getInt(attr, typefaceIndex);
	            break;
			 case 5: styleIndex = a.getInt(attr, styleIndex);
	            break;
			 case 6: setStrokeColor(a.getColor(attr, Color.BLACK));	
	            break;
			 case 7: strokeWidth = a.getFloat(attr, 0);	
	            // Below API 16 the value is divided by 5, so an attribute of 5 gives a stroke
	            // width of 1 there.
	            if (Build.VERSION.SDK_INT < 16) strokeWidth /= 5;
	            break;
			 case 8: setPathMode(a.getInt(attr, 0));	//路径样式 0:直线非路径 	1：圆弧 		2：波浪
			    break;
			 default:
	            break;
			 }
		}
		a.recycle();

		setText(text);
		// Without a color attribute the text falls back to opaque black for every state.
		if (textColor == null) textColor = ColorStateList.valueOf(0xFF000000);
		setTextColor(textColor);
		setTextSizePx(textSize);
		applyFont(familyName, typefaceIndex, styleIndex);
		setStrokeWidth(strokeWidth);
	}
	
    /**
     * A family name wins when Typeface.create returns a typeface for it, created with styleIndex,
     * so applyStyle is skipped; otherwise typefaceIndex 1, 2 or 3 picks sans serif, serif or
     * monospace, any other value leaves null for the default, and applyStyle applies the style.
     */
    private void applyFont(String familyName, int typefaceIndex, int styleIndex) {
        // Process typeface attribute.
        Typeface tf = null;
        if (familyName != null) {
            tf = Typeface.create(familyName, styleIndex);
            if (tf != null) {
                setTypeface(tf);
                return;
            }
        }
        switch (typefaceIndex) {
            case 1:
                tf = Typeface.SANS_SERIF;
                break;
            case 2:
                tf = Typeface.SERIF;
                break;
            case 3:
                tf = Typeface.MONOSPACE;
                break;
        }
        applyStyle(tf, styleIndex);
    }
    
    /**
     * The oval is a circle whose diameter is twice the content width, and the 60-degree arc from
     * 240 to 300 degrees spans the width: for 300 by 150 it runs from about (0, 10) to (300, 10)
     * with its top at y -30, and arcTo first adds a line from the start point (0, 50).
     */
    private Path createArcPath() {
        Path p = new Path();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();        
		p.moveTo(0, viewHeight / 3);
		
		RectF oval = new RectF();
		oval.left = -viewWidth / 2;
		oval.right = oval.left + viewWidth * 2;
		oval.top = -viewHeight / 5;
		oval.bottom = oval.top + viewWidth * 2;
		p.arcTo(oval, 240, 60);
	    return p;
    }
    
    /**
     * One cubic from (0, h/3) to (w, h/3) whose control points pull below then above the line: for
     * 300 by 150 it goes from (0, 50) via (100, 75) and (200, -75) to (300, 50).
     */
    private Path createWavePath() {
        Path p = new Path();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		p.moveTo(0, viewHeight / 3);
		p.cubicTo(viewWidth / 3, viewHeight / 2, viewWidth*2/3 , -viewHeight/2, viewWidth, viewHeight / 3);
	    return p;
    }
    	
	
	/**
     * Sets the text color used to display the text in this TextView for all states.
     */
    public void setTextColorRes(int color) {
        textColor = ColorStateList.valueOf(color);
        updateTextColor();
    }
    
    /**
     * Uses 0 when textColor has no color for the current state, and invalidates only when the
     * result differs from currentColor.
     */
    private void updateTextColor() {
        boolean inval = false;
        final int color = textColor.getColorForState(getDrawableState(), 0);
        if (color != currentColor) {
        	currentColor = color;
            inval = true;
        }
        if (inval) invalidate();
    }
	
    /**
     * Gets the size of the text.
     * @return the text size, in pixels
     */
    public float getTextSize() {
        return textSize;
    }
    
    /**
     * Sets text size in sp
     */
    public void setTextSizeSp(float spSize) {
    	setTextSizeUnit(TypedValue.COMPLEX_UNIT_SP, spSize);
    }
    
    /**
     * Sets text size according to unit 
     */
    public void setTextSizeUnit(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null) r = Resources.getSystem();
        else r = c.getResources();

        // For example 14 sp at a scaled density of 2 gives 28 px; Resources.getSystem supplies the
        // metrics when there is no context.
        float dpToPx = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        setTextSizePx(dpToPx);
    }
    
    /**
     * Sets the text color used to display the text in this TextView for all states.
     */
    public void setTextColor(ColorStateList colors) {
    	if (colors == null) throw new NullPointerException();
    	textColor = colors;
    	updateTextColor();
    }
    
    public void setTypeface(Typeface tf) {
        // Compares references, so an equal but distinct Typeface still counts as a change.
        if (fillPaint.getTypeface() != tf) {
            fillPaint.setTypeface(tf);
            strokePaint.setTypeface(tf);
            invalidate();
        }
    }
    
    /**
     * For a positive style the style is requested from the typeface, then only the bits the result
     * lacks are faked: asking for BOLD_ITALIC (3) on a typeface whose style is BOLD (1) leaves
     * need 2, so only the -0.25 skew is set. Style 0 or the -1 default clears fake bold and skew
     * and uses tf as given.
     */
    public void applyStyle(Typeface tf, int style) {
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }
            setTypeface(tf);
            // now compute what (if any) algorithmic styling is needed
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            int need = style & ~typefaceStyle;
            fillPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            fillPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
            strokePaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            strokePaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            fillPaint.setFakeBoldText(false);
            fillPaint.setTextSkewX(0);
            strokePaint.setFakeBoldText(false);
            strokePaint.setTextSkewX(0);
            setTypeface(tf);
        }
    }
    
    public void setText(String t) {
        text = t == null ? "" : t;
        invalidate();
    }
	
	public void setTextSizePx(float size) {
		// Compared with fillPaint's size rather than textSize; an equal size skips the invalidate.
		if (size != fillPaint.getTextSize()) {
			fillPaint.setTextSize(size);
			strokePaint.setTextSize(size);
			textSize = size;
			invalidate();
		}
	}
    
	public void setStrokeColor(int color) {
		if (strokeColor != color) {
			strokeColor = color;
			invalidate();
		}
	}
	
	public void setStrokeWidth(float width) {
		// Negative widths are rejected; 0 is allowed.
		if (width < 0) throw new IllegalArgumentException();
		if (strokeWidth != width) {
			strokeWidth = width;
			invalidate();
		}
	}
	
	public void setPathMode(int mode) {
		if (mode != pathMode) {
			pathMode = mode;
			// Drops the cached path so the next draw builds the one for the new mode.
			textPath = null;
			invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int paddingTop = getPaddingTop();
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		int viewHeight = getHeight();
		int viewWidth = getWidth();
		
		int fillColor = currentColor;
		int strokeColor = this.strokeColor;
		float strokeWidth = this.strokeWidth;
		
		fillPaint.setColor(fillColor);
		// Lets the paint's drawable state match the view's current state.
		fillPaint.drawableState = getDrawableState();
		
		strokePaint.setColor(strokeColor);
		strokePaint.setStrokeWidth(strokeWidth);
		
		canvas.save();
		// With height 150 and no padding the origin moves to y 75; padding moves it right by
		// paddingLeft and up by top plus bottom padding.
		canvas.translate(paddingLeft, viewHeight / 2 - paddingTop - paddingBottom);     
        
		// 0: straight line, 1: arc, 2: wave
		if (pathMode == 0) {
			fillPaint.setTextAlign(Paint.Align.LEFT);
			strokePaint.setTextAlign(Paint.Align.LEFT);
			
			// Left offset that centers the text between the paddings: a 300 px content width and
			// 100 px of text give 100. The baseline sits viewHeight/12 above the shifted origin,
			// 12 px for a height of 150.
			int length = (viewWidth - paddingLeft - paddingRight - (int)fillPaint.measureText(text)) / 2;
			canvas.drawText(text, length, -viewHeight/12, fillPaint);
			// Drawn after the fill so the outline sits on top of it.
			canvas.drawText(text, length, -viewHeight/12, strokePaint);
		} else if (pathMode == 1) {
			// CENTER alignment with hOffset 0 centers the text along the path's length.
			fillPaint.setTextAlign(Paint.Align.CENTER);
			strokePaint.setTextAlign(Paint.Align.CENTER);

			if (textPath == null) {
				textPath = createArcPath();
			}

			// vOffset viewHeight/10 moves the glyphs below the curve, 15 px for a height of 150.
			canvas.drawTextOnPath(text, textPath, 0, viewHeight / 10, fillPaint);
			canvas.drawTextOnPath(text, textPath, 0, viewHeight / 10, strokePaint);
		} else if (pathMode == 2) {
			fillPaint.setTextAlign(Paint.Align.CENTER);
			strokePaint.setTextAlign(Paint.Align.CENTER);

			if (textPath == null) {
				textPath = createWavePath();
			}

			canvas.drawTextOnPath(text, textPath, 0, 0, fillPaint);
			canvas.drawTextOnPath(text, textPath, 0, 0, strokePaint);
		}
		canvas.restore();
	}
}
