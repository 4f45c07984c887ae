package com.netease.xone.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class ReportCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ReportFragment reportFragment;
    ReportCheckListener(ReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int index = ((Integer) buttonView.getTag()).intValue();
        if (!isChecked) {
            if (index == reportFragment.selectedType) {
                reportFragment.selectedType = -1;
            }
        } else {
            reportFragment.selectedType = index;
            for (int pos = 0; pos < reportFragment.checkBoxes.size(); pos++) {
                CheckBox button = reportFragment.checkBoxes.get(pos);
                if (pos != index) {
                    button.setChecked(false);
                }
            }
        }
    }
}
