package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.xone.activity.ActivityAdviceList;
import com.netease.xone.activity.ActivityAtMeList;
import com.netease.xone.activity.ActivityCommentMeDiscussList;
import com.netease.xone.activity.ActivityDynamicList;
import com.netease.xone.activity.ActivityPMList;
import com.netease.xone.activity.ActivityPraiseMeList;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.xym.R;

/**
 * The message page of the Me tab: one row per message list, with its unread count (the counts the
 * unread request keeps in DataStore), each opening that list. Counts are read again when the page is
 * shown.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {
    static final int[] ROWS = {R.id.msg_atme, R.id.msg_comment, R.id.msg_praise, R.id.msg_letter,
            R.id.msg_dynamic, R.id.msg_advice};
    static final String[][] COUNT_KEYS = {{"atmeDiscussCount", "atmeCommentCount"}, {"commentCount"},
            {"praiseCount"}, {"letterCount"}, {"dynamicCount"}, {"adviceCount"}};
    private View root;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_message, container, false);
        for (int id : ROWS) {
            root.findViewById(id).setOnClickListener(this);
        }
        showCounts();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && root != null) {
            showCounts();
        }
    }

    final void showCounts() {
        for (int i = 0; i < ROWS.length; i++) {
            int count = 0;
            for (String key : COUNT_KEYS[i]) {
                Object value = DataStore.getInstance().get(key);
                count += value instanceof Integer ? (Integer) value : 0;
            }
            TextView row = (TextView) root.findViewById(ROWS[i]);
            String label = row.getTag() == null ? row.getText().toString() : (String) row.getTag();
            row.setTag(label);
            row.setText(count > 0 ? label + " (" + count + ")" : label);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.msg_atme) {
            ActivityAtMeList.start(getActivity(), 0);
        } else if (id == R.id.msg_comment) {
            ActivityCommentMeDiscussList.start(getActivity());
        } else if (id == R.id.msg_praise) {
            ActivityPraiseMeList.start(getActivity());
        } else if (id == R.id.msg_letter) {
            ActivityPMList.start(getActivity());
        } else if (id == R.id.msg_dynamic) {
            ActivityDynamicList.start(getActivity());
        } else if (id == R.id.msg_advice) {
            ActivityAdviceList.start(getActivity());
        }
    }
}
