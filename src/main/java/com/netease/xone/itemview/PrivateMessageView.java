/*
 * Binds one private-message row. bind uses the sender id to decide whether the letter belongs to
 * the current user or to the contact, then shows the matching avatar and one content view for
 * text, image or audio, plus a time stamp and the send state. obtainHolder and obtainImageHolder
 * keep the audio and image widgets in the tags of their layouts, so a recycled row reuses them.
 * Each bind sets the letter field, and the resend listener reads it later when the failure marker
 * is tapped.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.richtext.DiscussTextView;
import com.netease.xone.xym.R;

import java.io.File;
import java.util.List;

import app.data.account.UserAccountManager;
import protocol.meta.AppAudio;
import protocol.meta.LetterVO;
import protocol.meta.User;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import app.util.TimeFormatter;

public class PrivateMessageView extends RichTextClickHandler
{
    /**
     * A time stamp is shown when the gap in create time is larger than this. With a previous
     * letter at 1,000,000 and this one at 1,070,000, the gap of 70,000 exceeds 60,000 and the
     * stamp shows; a gap of exactly 60,000 does not.
     */
    private final int TIME_LIMIT = 60 * 1000;
    
    private DiscussTextView contentView;
    private TextView failedView;    
    
    private ProfileView avatarView;
    private ProfileView myAvatarView;
    private ProgressBar sendingProgress;
    private TextView timeView;

    private LinearLayout myAudioLayout;
    private LinearLayout myImageLayout;

    private LinearLayout userAudioLayout;
    private LinearLayout userImageLayout;

    private LinearLayout myContentLayout;
    
    /**
     * Holds the letter from the latest bind; it is package-visible so ResendDialogListener can
     * send it again.
     */
    LetterVO letter;
    private Context mContext;
    /**
     * Created once per view with this view as owner, so the retry menu acts on whichever letter
     * was bound last.
     */
    private View.OnClickListener resendListener = new ResendClickListener(this);

    public PrivateMessageView(View view)
    {
        contentView = (DiscussTextView) view.findViewById(R.id.my_content);
        contentView.setSpanClickable(true);
        failedView = (TextView) view.findViewById(R.id.failed);
        
        avatarView = (ProfileView) view.findViewById(R.id.private_avatar);
        myAvatarView = (ProfileView) view.findViewById(R.id.private_my_avatar);
        sendingProgress = (ProgressBar) view.findViewById(R.id.sending);
        timeView = (TextView) view.findViewById(R.id.time);

        myAudioLayout = (LinearLayout) view.findViewById(R.id.my_audio);
        myImageLayout = (LinearLayout) view.findViewById(R.id.my_image);
        
        userAudioLayout = (LinearLayout) view.findViewById(R.id.user_audio);
        userImageLayout = (LinearLayout) view.findViewById(R.id.user_image);
        
        myContentLayout = (LinearLayout) view.findViewById(R.id.private_my_content_layout);
        
        int avatarSize = (int) view.getResources().getDimension(R.dimen.common_avatar_size);
        // Tapping the failure marker opens the retry-or-cancel menu through ResendClickListener.
        failedView.setOnClickListener(resendListener);
    }
    
    /**
     * Returns the AudioInfoView stored in the layout's tag, creating and storing one on first use.
     * Repeated calls within one bind, and later binds of a recycled row, all work on the same
     * holder. A tag of any other type is replaced.
     */
    protected AudioInfoView obtainHolder(View view)
    {
        AudioInfoView holder;
        
        if (view.getTag() != null && view.getTag() instanceof AudioInfoView)
        {
            holder = (AudioInfoView) view.getTag();
        }
        else
        {
            holder = new AudioInfoView(view);
            view.setTag(holder);
        }
        return holder;
    }


    /**
     * Must run before any tap on the row, since it sets mContext and letter. items is the whole
     * conversation. contact is the other party; it is read in the received branch and passed to
     * audio binding. The time stamp starts hidden on every call, and the avatars and content
     * layouts are then shown or hidden for this letter.
     */
    public void bind(Context context, final LetterVO item, User contact, List<LetterVO> items)
    {
        mContext = context;
        letter = item;
        
        float density = context.getResources().getDisplayMetrics().density;
       
        // The stamp stays hidden unless the gap check below passes.
        timeView.setVisibility(View.GONE);
        
        // With fewer than three letters no time stamp is ever shown. indexOf returns -1 when the
        // item is not in the list and 0 for the first letter, and the index check skips both.
        if (items.size() >= 3)
        {
            int index = items.indexOf(item);
            
            if (index >= 1)
            {
                LetterVO preItem = items.get(index - 1);
                
                if (item.getCreateTime() - preItem.getCreateTime() > TIME_LIMIT)
                {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(TimeFormatter.formatTimestamp(item.getCreateTime()));
                }
            }
        }
        // message sent by the current user
        if (  String.valueOf(item.getUserId()).equals(UserAccountManager.getLastLoginAccount()))
        {
            // Reached when the numeric sender id, turned into a string, equals the last login
            // account. The contact avatar is made INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            avatarView.setVisibility(View.INVISIBLE);
            
            myAvatarView.setUserAvatar(UserAccountManager.getInstance().getCurrentUser().attr, UserAccountManager.getInstance().getCurrentUser().avatar);
            myAvatarView.setVisibility(View.VISIBLE);                            
           
            userAudioLayout.setVisibility(View.GONE);
            userImageLayout.setVisibility(View.GONE);
            
            // Sent bubbles wrap their content and sit to the left of the user's own avatar.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.LEFT_OF, R.id.private_my_avatar);
            myContentLayout.setLayoutParams(params);

            
            // Bubble paddings are given in dp and converted to pixels for this display; sent
            // bubbles are wider on the right than on the left.
            final int paddingLeft = SizeFormatUtil.dpToPx(context,10);
            final int paddingTop = SizeFormatUtil.dpToPx(context,5);
            final int paddingRight = SizeFormatUtil.dpToPx(context,16);
            final int paddingBottom = SizeFormatUtil.dpToPx(context,8);          
            
            switch (item.getType())
            {
                case 1: // text
                {
                    // Text letters use the gray bubble and the send color. They hide the audio and
                    // image layouts, which a recycled row may have shown before.
                    contentView.setRichText(item.getMsg());
                    Drawable bg = ResourceManager.getInstance(null).getDrawable(R.drawable.bg_pgmine_popogray);
                    contentView.setBackgroundDrawable(bg);
                    int textColor = ResourceManager.getInstance(null).getColor(R.color.private_send_color);
                    contentView.setTextColor(textColor);
                    contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    contentView.setVisibility(View.VISIBLE);

                    myAudioLayout.setVisibility(View.GONE);
                    myImageLayout.setVisibility(View.GONE);

                }
                    break;
                
                case 2: // image
                {

                    contentView.setVisibility(View.GONE);


                    myAudioLayout.setVisibility(View.GONE);                    
                    // a local file path is turned into a file URI
                    if(item.getPicture().indexOf(Environment.getExternalStorageDirectory().getAbsolutePath()) >= 0 || 
                         item.getPicture().indexOf(Environment.getRootDirectory().getAbsolutePath()) >= 0){
                    	
                        // The local-file test is a substring match, so any picture string
                        // containing the external storage or system root path counts as local and
                        // is passed as a file URI.
                        obtainImageHolder(myImageLayout).bindSingleImage(context, Uri.fromFile(new File(item.getPicture())).toString());
                    }else
                    {
                	    
                        obtainImageHolder(myImageLayout).bindSingleImage(context, item.getPicture());
                    }
                    
                    Drawable bg = ResourceManager.getInstance(null).getDrawable(R.drawable.bg_pgmine_popogray);
                    myImageLayout.setBackgroundDrawable(bg);
                    
                    // No padding on the left; the 5dp top value is also used for the right and
                    // bottom.
                    myImageLayout.setPadding(0, paddingTop, paddingTop, paddingTop);
                    myImageLayout.setVisibility(View.VISIBLE);                                        
                    
                }
                    break;
                
                case 3: // audio
                {

                    contentView.setVisibility(View.GONE);
                    
                    // The duration is narrowed to int with a cast before building the audio value.
                    AppAudio audio = new AppAudio("", item.getAudio(), (int) item.getDuration());
                    // The audio bubble is capped at the info_size_345 dimension minus 80dp. All
                    // four calls reuse the one holder kept in the layout's tag.
                    obtainHolder(myAudioLayout).setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.info_size_345) - SizeFormatUtil.dpToPx(mContext, 80));
                    obtainHolder(myAudioLayout).bindAudio(context, audio, contact);
                    obtainHolder(myAudioLayout).setBackgroundRes(R.drawable.bg_pgmine_popogray);
                    // Padding is cleared on both the holder and the layout itself.
                    obtainHolder(myAudioLayout).setPadding2(0, 0, 0, 0);
                    myAudioLayout.setPadding(0, 0, 0, 0);
                    myAudioLayout.setVisibility(View.VISIBLE);
                    myImageLayout.setVisibility(View.GONE);
                    

                }
                    break;
            }
        }
        else
        {
            // message from the other user
            avatarView.setUserAvatar(contact.userAttr, contact.avatar);
            avatarView.setVisibility(View.VISIBLE);                            
           
            
            // The user's own avatar is INVISIBLE, so it still takes space, and the user's own
            // audio and image layouts are hidden.
            myAvatarView.setVisibility(View.INVISIBLE);
            myAudioLayout.setVisibility(View.GONE);
            myImageLayout.setVisibility(View.GONE);
            
            
            // Received bubbles span the full width and are still laid out left of the user's own
            // avatar slot.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.LEFT_OF, R.id.private_my_avatar);
            myContentLayout.setLayoutParams(params);
            
            // Received bubbles have more padding on the left (18dp) than on the right (10dp), the
            // reverse of sent ones.
            final int paddingLeft = SizeFormatUtil.dpToPx(context, 18);
            final int paddingTop = SizeFormatUtil.dpToPx(context,8);
            final int paddingRight = SizeFormatUtil.dpToPx(context,10);
            final int paddingBottom = SizeFormatUtil.dpToPx(context,8);
            
            switch (item.getType())
            {
                case 1: // text
                {
                    contentView.setRichText(item.getMsg());

                    Drawable bg = ResourceManager.getInstance(null).getDrawable(R.drawable.bg_pgmine_popoblue);
                    contentView.setBackgroundDrawable(bg); 
                    int textColor = ResourceManager.getInstance(null).getColor(R.color.private_recv_color);
                    contentView.setTextColor(textColor);
                    contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    contentView.setVisibility(View.VISIBLE);

                    userAudioLayout.setVisibility(View.GONE);    
                    userImageLayout.setVisibility(View.GONE);
                }
                    break;
                
                case 2: // image
                {

                    contentView.setVisibility(View.GONE);

                    userAudioLayout.setVisibility(View.GONE);
                    
                    // Unlike sent images, the picture value is passed on unchanged, with no
                    // local-file check.
                    obtainImageHolder(userImageLayout).bindSingleImage(context, item.getPicture());
                    Drawable bg = ResourceManager.getInstance(null).getDrawable(R.drawable.bg_pgmine_popoblue);
                    userImageLayout.setBackgroundDrawable(bg);
                    
                    // 8dp on the left, top and bottom and none on the right, mirroring the sent
                    // image bubble.
                    userImageLayout.setPadding(paddingTop, paddingTop, 0, paddingTop);
                    userImageLayout.setVisibility(View.VISIBLE);                                        


                }
                    break;
                
                case 3: // audio
                {

                    contentView.setVisibility(View.GONE);
                    
                    AppAudio audio = new AppAudio("", item.getAudio(), (int) item.getDuration());
                    // Same width cap and holder reuse as for sent audio, but with the blue bubble.
                    obtainHolder(userAudioLayout).setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.info_size_345) - SizeFormatUtil.dpToPx(mContext, 80));
                    obtainHolder(userAudioLayout).bindAudio(context, audio, contact);
                    obtainHolder(userAudioLayout).setBackgroundRes(R.drawable.bg_pgmine_popoblue);
                    obtainHolder(userAudioLayout).setPadding2(0, 0, 0, 0);
                    userAudioLayout.setPadding(0, 0, 0, 0);
                    userAudioLayout.setVisibility(View.VISIBLE);
                    userImageLayout.setVisibility(View.GONE);
                }
                    break;
            }
        }
        
        // 2: sending, 1: failed
        if (item.SENDING_TYPE == 2)
        {
            sendingProgress.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
        }
        else
        {
            // Any state other than sending hides the progress bar. Only 1 shows the failure
            // marker; every other value hides it as well.
            sendingProgress.setVisibility(View.GONE);
            if (item.SENDING_TYPE == 1)
            {
                failedView.setVisibility(View.VISIBLE);
            }
            else
            {
                failedView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Follows the same tag-caching pattern as obtainHolder, but for the image widget. A view's tag
     * holds one object, so a layout used for images keeps an ImageVideoItemView and one used for
     * audio keeps an AudioInfoView.
     */
    protected ImageVideoItemView obtainImageHolder(View view)
    {
        ImageVideoItemView holder;
        if (view.getTag() != null && view.getTag() instanceof ImageVideoItemView)
        {
            holder = (ImageVideoItemView) view.getTag();
        }
        else
        {
            holder = new ImageVideoItemView(view);
            view.setTag(holder);
        }
        return holder;
    }

}
