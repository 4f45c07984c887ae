/*
 * Checks the caller's contacts, keyed by username, against the server for group groupId.
 * onTransact sends every map entry as a UsernameEntry in one request. handleSuccess reads the
 * "usernameList" array and, for each activated user also in the map, copies the server fields into
 * the local UsernameVO. It then either sets the group name from R.string.invite_already_in when
 * follow is 0, or removes the user from the map. The remaining map values are sorted with
 * UsernameComparator and notified as 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;
import app.BaseApplication;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.UsernameVO;
import app.util.AppEnvironment;

public class UsernameListTransaction extends ProtocolTransaction {

    int groupId;
    /**
     * Owned by the caller and changed in place: handleSuccess removes entries and updates the
     * UsernameVO objects.
     */
    HashMap<String, UsernameVO> usernameMap;

    public UsernameListTransaction (int groupId,  HashMap<String, UsernameVO> usernameMap) {
        super(ProtocolTransaction.CODE_273);
        this.groupId = groupId;
        this.usernameMap = usernameMap;
    }

    @Override
    public void onTransact() {
        // A null or empty map sends no request at all.
        if (null != usernameMap && usernameMap.size() > 0) {
            ArrayList<UsernameEntry> list = new ArrayList<UsernameEntry>();
            // Keys go into a list so each index pairs a username with its map nickname.
            ArrayList<String> usernameList = new ArrayList<String>(usernameMap.keySet());
            for(int i = 0; i < usernameList.size(); i++) {
                UsernameEntry entry = new UsernameEntry(this);
                entry.nickname = usernameMap.get(usernameList.get(i)).nickname;
                entry.username = usernameList.get(i);
                list.add(entry);
            }
            sendRequest(XoneRequestFactory.getInstance().createCheckXoneUserRequest(groupId, list));
        }
    }

    private void sortUsernames(List<UsernameVO> usernames) {
        Collections.sort(usernames, new UsernameComparator(this));
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        if (null != data && data instanceof JsonElement) {
            JsonElement element = ((JsonElement) data).getAsJsonObject().get("usernameList");
            List<UsernameVO> usernameList = new Gson().fromJson(element, (new UsernameListTypeToken(this)).getType());
            if (null != usernameMap && null != usernameList && usernameList.size() > 0) {
                for (int i = 0; i < usernameList.size(); i++) {
                    UsernameVO vo = usernameList.get(i);
                    if (usernameMap.containsKey(vo.getUsername())) {
                        UsernameVO tempVO = usernameMap.get(vo.getUsername());
                        // Inactive users stay in the map as they were.
                        if (vo.isActivated()) {
                            tempVO.doCopy(vo);
                            // Example: follow 0 keeps the entry with the group name set, while
                            // follow 3 drops it, so it is missing from the result.
                            if (tempVO.getFollow() == 0) {
                                String groupName = BaseApplication.getInstance().getResources()
                                        .getString(R.string.invite_already_in);
                                if (AppEnvironment.isHsVersion()) {
                                    groupName = BaseApplication.getInstance().getResources().getString(R.string.invite_already_in_hs);
                                }
                                tempVO.setGroupName(groupName);
                            } else {
                                usernameMap.remove(vo.getUsername());
                            }
                        }

                    }
                }
            }

            // Taken after the removals, so the list holds every user left in the map, including
            // those absent from the response.
            List<UsernameVO> list = new ArrayList<UsernameVO>(usernameMap.values());
            sortUsernames(list);
            notifyMessage(4097, list);
        } else {
            // Data that isn't a JsonElement, including null, becomes error -58880 with its
            // message.
            notifyError(-58880, ErrorMessages.getErrorMessage(-58880));
        }
    }
}
