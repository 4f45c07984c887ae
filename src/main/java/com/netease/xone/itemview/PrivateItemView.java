/*
 * Holds the views of one private-message list row and fills them from a PrivateList entry: avatar,
 * nickname, last message, time and unread count. bind can be called again on the same holder, and
 * on each call the row gets a fresh click listener bound to the new entry.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.view.ProfileView;
import com.netease.xone.xym.R;

import app.util.TimeFormatter;
import protocol.meta.PrivateList;

public class PrivateItemView{

    protected View itemView;
    protected ProfileView avatarView;
    protected TextView nameText;
    protected TextView lastMsgText;
    protected TextView timeText;
    protected TextView unreadText;
    

    public PrivateItemView(View contextView){
        itemView = contextView;
        nameText = (TextView)contextView.findViewById(R.id.private_name);
        lastMsgText = (TextView)contextView.findViewById(R.id.private_last_msg);
        timeText = (TextView)contextView.findViewById(R.id.private_time);
        unreadText = (TextView)contextView.findViewById(R.id.private_unread);
        avatarView = (ProfileView)contextView.findViewById(R.id.private_avatar);
        int profileSize = (int) contextView.getResources().getDimension(R.dimen.common_avatar_size);

    }

    /**
     * item.user, item.letter and the letter's create time are dereferenced without checks, so they
     * must be non-null.
     */
    public void bind(Context context, PrivateList item){

        float scale = context.getResources().getDisplayMetrics().density;

        if(itemView!=null){
            itemView.setOnClickListener(new PrivateItemClickListener(this, item, context));
        }
        avatarView.setUserAvatar(item.user.userAttr, item.user.avatar);
        nameText.setText(item.user.nickname);
        // Text content takes priority; an empty message falls back to an audio label and then to a
        // picture label.
        if(!TextUtils.isEmpty(item.letter.getMsg())){
            lastMsgText.setText(item.letter.getMsg());
        }else{
            if(!TextUtils.isEmpty(item.letter.getAudio())){
                lastMsgText.setText("[语音]");
            }else if(!TextUtils.isEmpty(item.letter.getPicture())){
                lastMsgText.setText("[图片]");
            }
        }
        timeText.setText(TimeFormatter.describeTime(context, item.letter.getCreateTime().longValue()));

        // Example: unReadCount 3 formats private_list_unread with 3, while zero or less clears the
        // text so that a reused row shows no old count.
        if(item.unReadCount > 0){
            unreadText.setText(context.getResources().getString(R.string.private_list_unread, item.unReadCount));
        }else{
            unreadText.setText("");
        }

    }
}
