package com.netease.x3.gametutorials.toolbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.xone.xym.R;

/**
 * Simple dialog view for toolbox
 * 
 */
public class ToolboxDialog {

	/**
	 * Dialog view
	 */
	private View dialogView;

	/**
	 * Dialog content view
	 */
	private LinearLayout contentLayout;

	/**
	 * Positive button
	 */
	private Button primaryButton;

	/**
	 * Negative button
	 */
	private Button secondaryButton;

	/**
	 * Application context for view
	 */
	private Context context;

	/**
	 * Message view as the content
	 */
	private TextView messageView;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Context
	 */
	public ToolboxDialog(Context context) {
		this.context = context;
	}

	/**
	 * Create and inflate view with default layout
	 * 
	 * @return View for dialog
	 */
	public View inflateView() {
		// Must be called before any setter; every other method uses the views found here.
		dialogView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_dialog, null);
		contentLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_content_layout);
		primaryButton = (Button) dialogView.findViewById(R.id.button1);
		secondaryButton = (Button) dialogView.findViewById(R.id.button2);
		return dialogView;
	}

	/**
	 * Set primary button text
	 * 
	 * @param resId
	 *            String resource id
	 */
	public void setPrimaryText(int resId) {
		primaryButton.setText(resId);
		// Setting either the text or the listener makes the button visible.
		primaryButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Set primary button click listeners
	 * 
	 * @param buttonListener
	 *            OnClickListener
	 */
	public void setPrimaryListener(View.OnClickListener buttonListener) {
		primaryButton.setOnClickListener(buttonListener);
		primaryButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Add message content to dialog
	 * 
	 * @param message
	 *            Text message
	 */
	public void setMessage(CharSequence message) {
		// The TextView is created and added only once; later calls replace its text.
		if (messageView == null) {
			messageView = new TextView(context);
			messageView.setTextColor(Color.BLACK);
			messageView.setTextSize(15.0f);
			LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			contentParams.gravity = Gravity.CENTER;

			// A 20 dp margin on all sides, the same as for non-list content views.
			contentParams.leftMargin = SizeFormatUtil.dpToPx(context, 20.0f);
			contentParams.rightMargin = SizeFormatUtil.dpToPx(context, 20.0f);
			contentParams.topMargin = SizeFormatUtil.dpToPx(context, 20.0f);
			contentParams.bottomMargin = SizeFormatUtil.dpToPx(context, 20.0f);

			contentLayout.addView(messageView, contentParams);
		}

		messageView.setText(message);
	}

	/**
	 * Create layout parameters for dialog view
	 * 
	 * @return Layout parameters
	 */
	public WindowManager.LayoutParams createWindowParams() {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();

		// Default value
		params.type = WindowManager.LayoutParams.TYPE_PHONE;

		params.format = PixelFormat.RGBA_8888;

		// Do not take key input focus
		params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		// Put at center
		params.gravity = Gravity.CENTER;

		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		// Width is 4/5 of the shorter side. Example: 1080x1920 gives 864 px, and the same 864 px
		// in landscape, so the dialog keeps its width on rotation.
		if (width < height) {
			params.width = width * 4 / 5;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
			params.width = height * 4 / 5;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}

		return params;
	}

	/**
	 * Set secondary button text
	 * 
	 * @param resId
	 *            String resource id
	 */
	public void setSecondaryText(int resId) {
		secondaryButton.setText(resId);
		secondaryButton.setVisibility(Button.VISIBLE);
	}

	/**
	 * Set secondary button click listener
	 * 
	 * @param btnListener
	 *            OnClickListener
	 */
	public void setSecondaryListener(View.OnClickListener btnListener) {
		secondaryButton.setOnClickListener(btnListener);
		secondaryButton.setVisibility(Button.VISIBLE);
	}

	/**
	 * Add custom view to dialog contents
	 * 
	 * @param view
	 *            Custom view
	 */
	public void addContentView(View view) {

		// A ListView is added without margins so the list spans the full dialog width.
		if (view instanceof ListView) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			contentLayout.addView(view, params);
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			params.leftMargin = SizeFormatUtil.dpToPx(context, 20.0f);
			params.rightMargin = SizeFormatUtil.dpToPx(context, 20.0f);
			params.topMargin = SizeFormatUtil.dpToPx(context, 20.0f);
			params.bottomMargin = SizeFormatUtil.dpToPx(context, 20.0f);

			contentLayout.addView(view, params);
		}
	}
}
