/*
 * Filters the friend list as the search text changes, matching each friend's nickname and name
 * pinyin through PinYinUtils. The result is handed to the fragment's adapter, and the full data
 * held in the fragment is left untouched.
 */
package com.netease.xone.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import protocol.meta.UsernameVO;

import app.util.PinYinUtils;

class InviteSearchWatcher implements TextWatcher {
    final InviteFriendsFragment fragment;

    InviteSearchWatcher(InviteFriendsFragment f) {
        fragment = f;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {

        // There is nothing to filter until friends have loaded into both fields.
        if (fragment.sectionKeys == null || fragment.friendsBySection == null)
            return;

        // The query is trimmed and lowercased; if nothing is left, the full unfiltered sections
        // are restored.
        String search = s.toString().trim().toLowerCase();
        if (TextUtils.isEmpty(search)) {
            fragment.friendAdapter.setData(fragment.sectionKeys,
                    fragment.friendsBySection);

        } else {
            List<String> nextsectionKeys = new ArrayList<String>();
            HashMap<String, List<UsernameVO>> nextFriendsBySection = new HashMap<String, List<UsernameVO>>();
            // Builds new per-section lists holding only matching friends; a section appears only
            // if at least one friend in it matches.
            for (Map.Entry<String, List<UsernameVO>> entry : fragment.friendsBySection
                    .entrySet()) {
                String section = entry.getKey();
                List<UsernameVO> rawList = entry.getValue();
                for (UsernameVO item : rawList) {
                    boolean isValid = PinYinUtils.isValidPinyin(search,
                            item.getNickname(), item.getNamePinYin());
                    if (isValid) {
                        if (!nextsectionKeys.contains(section)) {
                            nextsectionKeys.add(section);
                        }

                        List<UsernameVO> nextlist = null;
                        if (nextFriendsBySection.containsKey(section)) {
                            nextlist = nextFriendsBySection.get(section);
                        } else {
                            nextlist = new ArrayList<UsernameVO>();
                            nextFriendsBySection.put(section, nextlist);
                        }
                        nextlist.add(item);
                    }
                }
            }

            // The matched keys come out in HashMap order, so the original key list is copied and
            // non-matching keys are removed to keep display order; for example, keys [A, B, C]
            // with matches in C and A give [A, C]. Decrementing i after a removal makes the loop
            // check the element that moved into that slot.
            List<String> newKeys = new ArrayList<String>(
                    fragment.sectionKeys);
            for (int i = 0; i < newKeys.size(); ++i) {
                if (!nextsectionKeys.contains(newKeys.get(i))) {
                    newKeys.remove(i);
                    --i;
                    continue;
                }
            }

            fragment.friendAdapter.setData(newKeys, nextFriendsBySection);
        }
    }
}
