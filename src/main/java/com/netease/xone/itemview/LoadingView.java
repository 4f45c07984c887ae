/*
 * Drives a loading placeholder made of a face image, a progress bar, a message and a retry text,
 * all looked up from a parent view. It has three states: loading, an error with a caller-supplied
 * message, and no network with a retry link. Subclasses supply onRetry. Each state sets the image,
 * the progress visibility, the message and the retry visibility, so the states can be switched in
 * any order.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

public abstract class LoadingView {



    public ImageView faceImage;
    public ProgressBar progressBar;
    public TextView loadingText;
    public TextView retryText;

    public LoadingView(View parent) {
        faceImage = (ImageView) parent.findViewById(R.id.loading_image);
        progressBar = (ProgressBar) parent.findViewById(R.id.progress_bar);
        loadingText = (TextView) parent.findViewById(R.id.loading_text);
        retryText = (TextView) parent.findViewById(R.id.loading_text2);
    }

    public void showLoading(){
        Drawable drawable = null;
        drawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.loading_face_happy);
        faceImage.setImageDrawable(drawable);
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.loading_default);
        retryText.setVisibility(View.GONE);
    }

    /**
     * msg is displayed as given, and the retry text is hidden, so this error state offers no
     * retry.
     */
    public void showError(String msg){
        Drawable drawable = null;
        drawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.loading_face_sad);
        faceImage.setImageDrawable(drawable);
        progressBar.setVisibility(View.GONE);
        loadingText.setText(msg);
        retryText.setVisibility(View.GONE);
    }

    public void showNoNetwork(){
        Drawable drawable = null;
        drawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.loading_face_sad);
        faceImage.setImageDrawable(drawable);
        progressBar.setVisibility(View.GONE);
        loadingText.setText(R.string.error_no_network);
        retryText.setVisibility(View.VISIBLE);
        retryText.setText(R.string.error_retry);
        // A new RetryClickListener is attached on every call and replaces the previous one; it
        // receives this LoadingView.
        retryText.setOnClickListener(new RetryClickListener(this));
    }

    public abstract void onRetry();
}
