/*
 * Settings row whose title, description and button TextViews are looked up by id in
 * onFinishInflate. Setters called before inflation finishes, or when an id is missing from the
 * layout, do nothing. setDescription and setButtonText show their view with the text when it is
 * non-empty. A null or empty value sets the view to GONE instead, so unused parts of the row
 * collapse. The title setter always writes its text, even an empty one.
 */
package com.netease.xone.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.xone.xym.R;

/**
 * Setting item view for setting page.
 */

public class SettingItemView extends LinearLayout {

	/**
	 * Context from whichever constructor ran.
	 */
	private Context context;
	private TextView titleView;
	private TextView descriptionView;
	private TextView buttonView;
	private LinearLayout container;
	
	public SettingItemView(Context context) {
		super(context);
		setContext(context);
    }

	public SettingItemView(Context context, AttributeSet attrs){
		super(context, attrs);
		setContext(context);
    }
	
	public SettingItemView(Context context, AttributeSet attrs, int style){
		super(context, attrs, style);
		setContext(context);
    }
    
	private void setContext(Context context) {
		this.context = context;
	}
	
	public void setTitle(String title){
		if(titleView!=null){
			titleView.setText(title);
		}
	}
	
	public void setDescription(String description){
		if(descriptionView!=null){
			// Null or empty text hides the description completely (GONE) rather than leaving a
			// blank line.
			if(!TextUtils.isEmpty(description)){
				descriptionView.setText(description);
				descriptionView.setVisibility(View.VISIBLE);
			}else{
				descriptionView.setVisibility(View.GONE);
			}
		}
	}
	
	public void setButtonText(String button){
		if(buttonView!=null){
			// Null or empty text hides the button completely (GONE), so the row shows no button.
			if(!TextUtils.isEmpty(button)){
				buttonView.setText(button);
				buttonView.setVisibility(View.VISIBLE);
			}else{
				buttonView.setVisibility(View.GONE);
			}
		}
	}

	@Override
    protected void onFinishInflate() {
	    super.onFinishInflate();
	    
	    // Each lookup returns null when its id is absent, which the setters' null checks allow
	    // for.
	    titleView=(TextView)findViewById(R.id.setting_title);
	    descriptionView=(TextView)findViewById(R.id.setting_description);
	    buttonView=(TextView)findViewById(R.id.setting_btn);
    }
}
