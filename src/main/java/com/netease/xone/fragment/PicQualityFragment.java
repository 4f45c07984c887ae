/*
 * Builds the picture quality settings screen: three radio buttons for high, normal and low
 * quality, plus a checkbox for the high-quality-on-Wi-Fi setting, all read from and written to
 * SettingsStore. The checkbox saves on every change, and tapping its surrounding row toggles it.
 * The radio group is set to the stored value before PicQualityChangeListener is attached, so
 * showing the screen neither writes the setting nor sends its loop-back.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

import app.settings.SettingsStore;
import app.util.AppEnvironment;

public class PicQualityFragment extends BaseFragment2 {

    private RadioGroup qualityGroup;
    /**
     * Kept as a field so the pic_quality_lay click handler can toggle this same checkbox.
     */
    CheckBox checkBox;
    private void initViews(View contentView) {
        qualityGroup = (RadioGroup) contentView.findViewById(R.id.pic_quality_group);

        // Each radio button gets a drawable from ResourceManager, placed on its right side through
        // setCompoundDrawablesWithIntrinsicBounds.
        Drawable btnImg = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.radio_btn_selector);
        RadioButton highBtn = (RadioButton) contentView.findViewById(R.id.quality_high);
        if(AppEnvironment.isHsVersion()){
            // The high and low labels are HTML strings parsed with Html.fromHtml, with the _hs
            // variants used when isHsVersion is true. The normal button keeps its layout text.
            highBtn.setText(Html.fromHtml(getString(R.string.picquality_set_high_tip_hs)));
        }else{
            highBtn.setText(Html.fromHtml(getString(R.string.picquality_set_high_tip)));
        }
        highBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, btnImg, null);

        RadioButton btn = (RadioButton) contentView.findViewById(R.id.quality_low);
        if(AppEnvironment.isHsVersion()){
            btn.setText(Html.fromHtml(getString(R.string.picquality_set_low_tip_hs)));
        }else{
            btn.setText(Html.fromHtml(getString(R.string.picquality_set_low_tip)));
        }
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceManager.getInstance((Context) null).getDrawable( R.drawable.radio_btn_selector), null);

        btn = (RadioButton) contentView.findViewById(R.id.quality_normal);
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceManager.getInstance((Context) null).getDrawable( R.drawable.radio_btn_selector), null);

        checkBox = (CheckBox)contentView.findViewById(R.id.pic_quality_check);
        // The saved value is applied before the listener is attached, so setting the initial state
        // does not write it back.
        checkBox.setChecked(SettingsStore.isPichighWhenWifi(getActivity()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SettingsStore.setPichighWhenWifi(getActivity(), isChecked);
			}
		});
        
        contentView.findViewById(R.id.pic_quality_lay).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggling fires the checkbox listener above, so tapping the whole row saves the
				// setting the same way as tapping the box.
				checkBox.setChecked(!checkBox.isChecked());
			}
		});
        
        int state = SettingsStore.getPicQuality(getActivity());
        int checkedId;
        // Stored values 0, 1 and 2 map to high, normal and low. Any other value, such as 5, shows
        // high without changing the store.
        switch(state){
            case 0:
                checkedId = R.id.quality_high;
                break;
            case 1:
                checkedId = R.id.quality_normal;
                break;
            case 2:
                checkedId = R.id.quality_low;
                break;
            default:
                checkedId = R.id.quality_high;
                break;
        }
        qualityGroup.check(checkedId);
        qualityGroup.setOnCheckedChangeListener(new PicQualityChangeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup theContainer, Bundle savedInstanceState){
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.setting_item_picquality);
        View view = inflater.inflate(R.layout.fragment_pic_quality, theContainer, false);
        initViews(view);
        return view;
    }
}
