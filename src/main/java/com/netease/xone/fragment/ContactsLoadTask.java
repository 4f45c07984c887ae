/*
 * Reads phone contacts on a background thread and keeps those whose cleaned number passes the
 * mobile-number check. It sends them as one user-match request and records that request's id in
 * the fragment's selectedItems, so the response listener can recognise the reply. The number of
 * kept contacts is returned to onPostExecute, which acts only when it is zero and then shows the
 * no-contacts message. Non-empty results reach the screen later, when the match response arrives.
 */
package com.netease.xone.fragment;

import app.util.TextValidator;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import java.util.HashMap;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import app.util.AppEnvironment;
import app.util.PinYinUtils;
import protocol.NetworkService;
import protocol.meta.UsernameVO;

class ContactsLoadTask extends AsyncTask {
    final InviteFriendsFragment fragment;

    private Context context;

    public ContactsLoadTask(InviteFriendsFragment fragment, Context contextt){
        this.fragment=fragment;
        context = contextt;
    }
	@Override
	protected Object doInBackground(Object... arg0) {
		// The projection comes from the fragment, and column 0 is read as the display name and
		// column 1 as the number, so contactQueryColumns must list them in that order.
		Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, fragment.contactQueryColumns, null, null, null);
		if (cursor != null) { 
			HashMap<String, UsernameVO> phoneList = new HashMap<String, UsernameVO>();
			UserInfo curUser = UserAccountManager.getInstance().getCurrentUser();
			// Stays empty unless the signed-in user has type 4. In that case their account is
			// compared with each number, so the user's own number is not listed among the
			// contacts.
			String userId = "";
			if(curUser!=null && curUser.type == 4)
				userId = curUser.account;
			
	        try {
			    while (cursor.moveToNext()) {
				    //得到手机号码： 
			    	String nowPhoneNumber = cursor.getString(1).replaceFirst("\\+86", "").trim().replaceAll("[ \\-]+", "");
			    	//得到联系人名称 
			    	String nowName = cursor.getString(0);
			    	if(TextValidator.isMobileNumber(nowPhoneNumber) && !userId.equals(nowPhoneNumber) && !"".equals(nowPhoneNumber) && !TextUtils.isEmpty(nowName)){
						UsernameVO uvo = new UsernameVO();
						uvo.setUsername(nowPhoneNumber);
						uvo.setNickname(nowName);
						uvo.setType(4);
						uvo.setGroupName(PinYinUtils.getFirstLetter2(context, nowName));
						uvo.setNamePinYin(PinYinUtils.getPinyin(XoneApp.getInstance(), nowName));
						// The map is keyed by the cleaned number, so when several contacts share a
						// number only the last name read is kept.
						phoneList.put(nowPhoneNumber, uvo);
					}
			    }
			    if(phoneList.size()>0){
			    	int reqId = NetworkService.getInstance().requestUsernameList(fragment.inviteType, phoneList);
                    fragment.selectedItems.add(reqId);
			    	// Only the count goes to onPostExecute. A positive count leaves the waiting
			    	// layout visible until the match response hides it.
			    	return phoneList.size();
			    }
			    return 0;
		    } catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(cursor!=null){
					cursor.close();
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result){
		if(result instanceof Integer && ((Integer)result)==0){
			fragment.waitingLayout.setVisibility(View.GONE);
			fragment.loadCompleteText.setText(R.string.no_friends_contact);
			fragment.loadCompleteView.setVisibility(View.VISIBLE);
		}
	}
}
