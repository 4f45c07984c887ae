package com.netease.xone.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class FeedbackCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final FeedbackFragment2 feedbackFragment;
    FeedbackCheckListener(FeedbackFragment2 fragment) {
        this.feedbackFragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int index = ((Integer) buttonView.getTag()).intValue();
        if (!isChecked) {
            if (index == feedbackFragment.selectedType) {
                feedbackFragment.selectedType = -1;
            }
        } else {
            feedbackFragment.selectedType = index;
            for (int pos = 0; pos < feedbackFragment.checkBoxes.size(); pos++) {
                CheckBox button = feedbackFragment.checkBoxes.get(pos);
                if (pos != index) {
                    button.setChecked(false);
                }
            }
        }
    }
}
