/*
 * A single callback, invoked once per cancel.
 */
package com.netease.xone.widget;

/**
 * Told when the user cancels a progress dialog (CustomDialog).
 */
public interface CancelListener {
    void onCancel();
}
