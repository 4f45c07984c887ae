/*
 * Draws one row per platform in the owner's shareTypes. A bound row shows the account's avatar and
 * name with a grey unbind button. An unbound row shows the platform logo with a blue bind button.
 * refreshBindList supplies the entries through setBinds, one per type and in the same order.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;

import java.util.ArrayList;
import java.util.List;

class ShareBindAdapter extends BaseAdapter {
    
    final WeiboBindListFragment owner;
    
    Context context;
    
    /**
     * Rows in display order. getItem indexes this list directly, so it must hold at least getCount
     * entries.
     */
    List<ShareBind> binds = new ArrayList<ShareBind>();
    
    public ShareBindAdapter(final WeiboBindListFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    
    /**
     * Copies the entries into the adapter's own list. refreshBindList calls notifyDataSetChanged
     * right after this.
     */
    public void setBinds(List<ShareBind> list) {
        binds.clear();
        binds.addAll(list);
    }

    @Override
    public int getCount() {
        return owner.shareTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return binds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position){
        return false;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareBindViewHolder holder = null;
        // Inflates the row layout once and caches its child views in a holder stored as the tag;
        // recycled views reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_wblist_item, null );
            holder = new ShareBindViewHolder();
            holder.headerPortrait = (LoadingImageView) convertView.findViewById(R.id.header_portrait);
            holder.weiboNameView = (TextView) convertView.findViewById(R.id.weibo_name);
            holder.usernameView = (TextView) convertView.findViewById(R.id.username);
            holder.actionButton = (TextView) convertView.findViewById(R.id.login_logout);
            
            convertView.setTag(holder);
        }
        
        holder = (ShareBindViewHolder) convertView.getTag();
        int wbLogo = -1;
        int appNameResId = -1;
        ShareBind bind = (ShareBind) getItem(position);
        
        // A fresh listener is attached on every call, because a recycled view would otherwise keep
        // the previous row's bind.
        holder.actionButton.setOnClickListener(new ShareBindClickListener(this, bind));
        switch (bind.getShareType())
        {
        case Netease:
            appNameResId = R.string.weibo_type_netease_name_text;
            wbLogo = R.drawable.logo_163weibo;
            break;
        case Renren:
            appNameResId = R.string.weibo_type_renren_name_text;
            wbLogo = R.drawable.logo_renren;
            break;
        case Sina:
            appNameResId = R.string.weibo_type_sina_name_text;
            wbLogo = R.drawable.logo_weibo;
            break;
        case Qqmblog:
            appNameResId = R.string.weibo_type_tencent_name_text;
            wbLogo = R.drawable.logo_txweibo;
            break;
        case Tencent:
            appNameResId = R.string.weibo_type_qzone_name_text;
            wbLogo = R.drawable.logo_qqspace;
            break;            
        }
        
        if (bind.isValid()) {
            // The default avatar is set first, so a recycled row never shows the previous
            // account's picture while the profile loads or when it is empty.
            holder.headerPortrait.setImageBitmap(ProfileView.DEFAULT_AVATAR);
            if (!TextUtils.isEmpty(bind.getProfile())) {
                int size = owner.getResources().getDimensionPixelSize(R.dimen.common_avatar_rounder);
                holder.headerPortrait.loadImage(bind.getProfile(), ImageType.RoundNoCache, size);
            }
            
            
            holder.weiboNameView.setText(appNameResId);
            // Visibility is restored here because the view may have been hidden for an unbound row
            // before it was recycled.
            holder.usernameView.setVisibility(View.VISIBLE);
            holder.usernameView.setText(bind.getName());
            holder.actionButton.setText(R.string.weibo_unbound_text);
            int textColor = ResourceManager.getInstance(null).getColor(R.color.button_gray);
			holder.actionButton.setTextColor(textColor);
            Drawable bgDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_gray_btn);
            holder.actionButton.setBackgroundDrawable(bgDrawable);
        } else {
            holder.weiboNameView.setText(appNameResId);
            holder.usernameView.setVisibility(View.GONE);
            
            Drawable logo = ResourceManager.getInstance(null).getDrawable(wbLogo);
            
            holder.headerPortrait.setImageDrawable(logo);
            holder.actionButton.setText(R.string.weibo_bound_text);
            int textColor = ResourceManager.getInstance(null).getColor(R.color.white);
			holder.actionButton.setTextColor(textColor);
            Drawable bgDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_blue_btn);
			holder.actionButton.setBackgroundDrawable(bgDrawable);
        }
        
        // in restricted mode the Tencent button always gets the blue background
        if (AppEnvironment.isLiteMode() && bind.getShareType().equals(ShareType.Tencent)) {
            // This step runs after both branches, so it also overrides the grey style of a bound
            // Tencent row. ShareBindClickListener ignores taps on that row in the same mode.
            Drawable bgDrawable = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_blue_btn);
            holder.actionButton.setBackgroundDrawable(bgDrawable);
        }
        
        return convertView;
    }
    
}
