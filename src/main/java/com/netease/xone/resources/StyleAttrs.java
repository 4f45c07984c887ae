/*
 * Holds the attribute id arrays that the custom views pass to obtainStyledAttributes. Each view
 * reads a value from the returned TypedArray by that attribute's position in its array, so
 * inserting or reordering an entry shifts every index those views read.
 */
package com.netease.xone.resources;

import com.netease.xone.xym.R;

/**
 * The attribute sets of the custom views, for obtainStyledAttributes; a view reads each attribute
 * by its index here. The ids rise within each set, as obtainStyledAttributes needs.
 */
public final class StyleAttrs {
    /** TextViewInPath: text, colour, size, family, typeface, style, outline colour and width, path mode. */
    public static final int[] textViewInPath = { R.attr.text, R.attr.textColor, R.attr.textSize, R.attr.fontFamily,
            R.attr.typeface, R.attr.textStyle, R.attr.borderColor, R.attr.borderWidth, R.attr.path };

    /** FlowLayout: horizontal and vertical spacing, orientation, debug drawing. */
    public static final int[] FlowLayout = { R.attr.horizontalSpacing, R.attr.verticalSpacing, R.attr.orientation,
            R.attr.debugDraw };

    /** A child's layout parameters: new line (stretch), horizontal and vertical spacing (width, height). */
    public static final int[] LAYOUT_PARAMS = { R.attr.layout_newLine, R.attr.layout_horizontalSpacing,
            R.attr.layout_verticalSpacing };

    /**
     * The constructor is private so the class serves only as a holder of constants and is never
     * instantiated.
     */
    private StyleAttrs() {
    }
}
