package com.netease.xone.widget.richtext;

/**
 * Interface definition of a component supports rich text.
 */
public interface RichTextComponent {

    /**
     * Highlight all the text of this view
     */
    void highlight();

    /**
     * insert rich text.
     *
     * @param text rich text.
     */
    void setRichText(CharSequence text);

    /**
     * add rich text pattern
     *
     * @param pattern to add
     */
    void addPattern(String pattern);

    /**
     * set rich text content enabled
     */
    void setRichEnabled(boolean enabled);
}
