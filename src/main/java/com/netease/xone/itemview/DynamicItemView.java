/*
 * Fills one row of a user activity timeline from a UserDynamic. The constructor looks up the row's
 * child views once and makes this object the click handler of the rich text, and bind then sets
 * the avatar, text, time and timeline line for each item. The author's nickname is put in front of
 * the activity text and tinted with a theme color. The first and last flags decide whether the
 * avatar shows and which background the vertical line gets.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.richtext.DiscussTextView;
import com.netease.xone.xym.R;

import app.util.TimeFormatter;

import protocol.meta.UserDynamic;

public class DynamicItemView extends RichTextClickHandler {
    
    private DiscussTextView contentView;
    private TextView timeView;
    private ProfileView avatarView;
    private TextView timelineImageView; //竖线
    private LinearLayout infoBgLayout;
    
    private int nameColor;
    
    public DynamicItemView(View view){
      
        contentView = (DiscussTextView) view.findViewById(R.id.dynamic_info);
        contentView.setClickHandler(this);
        timeView = (TextView) view.findViewById(R.id.dynamic_time);
        avatarView = (ProfileView) view.findViewById(R.id.user_avatar);
        timelineImageView = (TextView) view.findViewById(R.id.dynamic_timeline_image);
        infoBgLayout = (LinearLayout) view.findViewById(R.id.dynamic_info_bg);
        // Theme color for the nickname prefix, read once here and reused by every bind.
        nameColor = ResourceManager.getInstance(null).getColor(R.color.source_theme_name);
    }
    
    /**
     * Does nothing when userDynamic is null, so the row keeps what it showed before. A caller
     * binding a list passes first and last as true for the first and final positions.
     */
    public void bind(final Context context, final UserDynamic userDynamic, boolean first, boolean last){
        
        if (userDynamic != null){
            final String userId = userDynamic.userVO == null ? null : userDynamic.userVO.userId;
            
            if (first) {
                // INVISIBLE rather than GONE, so the avatar still takes its space and the text
                // stays lined up with the other rows.
                avatarView.setVisibility(View.INVISIBLE);
            } else {
                avatarView.setVisibility(View.VISIBLE);
                avatarView.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        // Uses the userId captured at bind time, which is null when the item has
                        // no userVO.
                        ActivityProfile.launch(context, userId);
                    }
                });
                if (userDynamic.userVO != null){
                    avatarView.setUserAvatar(userDynamic.userVO.userAttr, userDynamic.userVO.avatar);
                }
            }
            
            String content;
            String name = "";
            if (userDynamic.userVO == null) {
                name = "";
                content = name + userDynamic.dynamicInfo;
            }else {
                // The trailing space is counted in name.length(), so it falls inside the colored
                // span: for nickname "Ann" the span covers characters 0 to 4.
                name = userDynamic.userVO.nickname + " ";
                content = name + userDynamic.dynamicInfo;
            }
            
            contentView.setStyle(DiscussTextView.STYLE_DYNAMIC);
            contentView.setRichText((CharSequence) content);
            // Relies on setRichText leaving a Spannable in the view, because the color span is
            // added to that text afterwards; with no userVO the span is empty, from 0 to 0.
            Spannable sContent = (Spannable) contentView.getText();
            sContent.setSpan(new ForegroundColorSpan(nameColor), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeView.setText(TimeFormatter.describeTime(context, userDynamic.createTime));
            
            if (last) {
                Drawable bg = ResourceManager.getInstance(null).getDrawable(R.drawable.bg_timeline_bottom);
                timelineImageView.setBackgroundDrawable(bg);
            } else {
                Drawable bg = ResourceManager.getInstance(null).getDrawable(R.drawable.bg_timeline_top);
                timelineImageView.setBackgroundDrawable(bg);
            }
            
        }
    }
    
}
