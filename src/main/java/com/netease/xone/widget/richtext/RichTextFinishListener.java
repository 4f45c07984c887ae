package com.netease.xone.widget.richtext;

/**
 * The callback listener that user needs to implement to receive a callback on parse finishing
 */
public interface RichTextFinishListener {

    /**
     * Called after each pattern has been applied to the text
     */
    void onFinished();
}
