/*
 * Applies network responses to the sections of the square screen: the hot-discussion item, the
 * guessing banner, the banner row, the recommended-friend avatars, the find-friends badge and the
 * hot topics. Five handlers act only when the response id equals the matching request-id field on
 * SquareFragment, so stale replies are ignored; onPraise, onUnreadUpdate and onLoopBack check no
 * id. State such as appInfo, itemView, users and badgeView is written back to the fragment so that
 * later handlers can reuse it.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.dataMgr.DataStore;
import com.netease.xone.itemview.InfoItemView;
import com.netease.xone.widget.BadgeView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.util.List;

import app.data.account.InfoTable;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.BannerVO;
import protocol.meta.InfoPraise;
import protocol.meta.LoopBack;
import protocol.meta.TopicVO;
import protocol.meta.User;
import com.netease.x3.gametutorials.util.SizeFormatUtil;

class SquareProtocolListener extends ResponseDispatcher {
    final SquareFragment squareFragment;

    SquareProtocolListener(SquareFragment squarefragment) {
        squareFragment = squarefragment;
    }

    @Override
    public void onStatusDone(int i, boolean flag) {
        // Only a successful status for the hot-discussion request rebuilds the section; a failure
        // leaves the previous item in place.
        if (squareFragment.hotCount == i && flag) {
            Cursor cursor = InfoTable.query(6L);
            if (cursor != null && cursor.moveToFirst()) {
                squareFragment.hotDiscussContainer.removeAllViews();
                // Column 5 of the first row holds the item as JSON. Gson parses it into the
                // AppInfo kept on the fragment, which onPraise later updates.
                String s = cursor.getString(5);
                Gson gson = new Gson();
                squareFragment.appInfo = gson.fromJson(s, AppInfo.class);
                View view = View.inflate(squareFragment.getActivity(), R.layout.item_view_info_base, null);
                // The item view is kept on the fragment so that praise updates can re-render it
                // without inflating a new one.
                squareFragment.itemView = new InfoItemView(view);
                squareFragment.itemView.render(squareFragment.getActivity(), squareFragment.appInfo, false, true);
                squareFragment.hotDiscussContainer.addView(view);
            }
            // The cursor is closed whether or not it had a first row.
            if (cursor != null)
                cursor.close();
        }
    }

    @Override
    public void onBannerLoaded(int i, BannerVO bannervo) {
        if (squareFragment.guessCount == i && bannervo != null) {
            squareFragment.guessingBg.setResizeSize(0, squareFragment.guessHeight);
            squareFragment.guessingBg.loadImage(bannervo.getImageUrl());
            // The action URL is stored in a static field; SquareClickListener opens the guessing
            // screens only while this value is non-empty.
            DisclaimerFragment.defaultUrl = bannervo.getActionUrl();
        }
    }

    @Override
    public void onBannerRequestFailed(int i, int j, String s) {
    }

    @Override
    public void onBannersLoaded(int i, List<BannerVO> list) {
        // A stale id, a null list or an empty list leaves the existing banners untouched.
        if (squareFragment.bannerCount != i || list == null || list.size() == 0)
            return;
        squareFragment.bannerLayout.removeAllViews();
        int j = squareFragment.getResources().getDimensionPixelSize(R.dimen.guess_padding);
        // Container padding is the guess_padding dimension j on the left, right and bottom and
        // half of j on top, so j = 10 gives 10, 5, 10 and 10.
        squareFragment.bannerLayout.setPadding(j, j * 1 / 2, j, j);
        int k = list.size();
        for (int l = 0; l < k; l++) {
            BannerVO bannervo = list.get(l);
            RelativeLayout relativelayout = new RelativeLayout(squareFragment.getActivity());
            relativelayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
            LoadingImageView bannerimageview = null;
            // With several banners, each cell pads only its inner sides by (j+1)/2. With j = 10,
            // the first cell gets 5 on the right, middle cells get 5 on both sides and the last
            // cell gets 5 on the left, leaving a 10 px gap between neighbours. These cells use
            // BannerImageView, which offsets its bitmap using j.
            if (k > 1) {
                if (l == 0)
                    relativelayout.setPadding(0, 0, (j + 1) / 2, 0);
                if (l > 0 && l < k - 1)
                    relativelayout.setPadding((j + 1) / 2, 0, (j + 1) / 2, 0);
                if (l == k - 1)
                    relativelayout.setPadding((j + 1) / 2, 0, 0, 0);
                bannerimageview = new BannerImageView(this, squareFragment.getActivity(), j);
            } else if (k == 1) {
                bannerimageview = new LoadingImageView(squareFragment.getActivity());
                bannerimageview.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            }
            // BannerImageView#loadImage(String) == LoadingImageView#loadImage(String)
            bannerimageview.loadImage(bannervo.getImageUrl());
            android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT. The image is centred in the cell, and
            // the caption uses the same rule so it sits over the image.
            layoutparams.addRule(13);
            bannerimageview.setLayoutParams(layoutparams);
            relativelayout.addView(bannerimageview);
            TextView textview = new TextView(squareFragment.getActivity());
            textview.setText(bannervo.getText());
            textview.setTextSize(22F);
            textview.setTextColor(ResourceManager.getInstance((Context) null).getColor(R.color.red));
            android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
            layoutparams1.addRule(13);
            textview.setLayoutParams(layoutparams1);
            relativelayout.addView(textview);

            // banner中的View
            android.widget.LinearLayout.LayoutParams layoutparams2 = new android.widget.LinearLayout.LayoutParams(0, SizeFormatUtil.dpToPx(squareFragment.getActivity(), 92F), 1.0F);
            // Each cell gets width 0 with weight 1 and a height of 92 dp, so the banners share the
            // container width equally. These params replace the match-parent params set when the
            // cell was created.
            relativelayout.setLayoutParams(layoutparams2);
            // 生成一个新的view，添加至banner容器中
            squareFragment.bannerLayout.addView(relativelayout);
            relativelayout.setOnClickListener(new BannerClickListener(this, bannervo));
        }
    }

    @Override
    public void onFirstPageFailed(int i, int j, String s) {
    }

    @Override
    public void onPraise(int i, Object obj) {
        // A null result is taken as an un-praise of the current item, so the flag is cleared and
        // the count drops by one. Any other result is read as InfoPraise, and it changes the item
        // only when its infoId matches the shown one, setting the flag and adding one.
        if (obj == null && squareFragment.appInfo != null) {
            squareFragment.appInfo.praiseFlag = false;
            AppInfo appinfo = squareFragment.appInfo;
            Integer integer = appinfo.praiseCount;
            appinfo.praiseCount = appinfo.praiseCount - 1;
            // If the hot-discussion view has not been built yet, the count still changes but
            // nothing is re-rendered.
            if (squareFragment.itemView != null)
                squareFragment.itemView.render(squareFragment.getActivity(), squareFragment.appInfo, false, true);
        } else {
            InfoPraise infopraise = (InfoPraise) obj;
            if (squareFragment.appInfo != null && infopraise.info != null && !TextUtils.isEmpty(infopraise.info.infoId) && infopraise.info.infoId.equals(squareFragment.appInfo.infoId)) {
                squareFragment.appInfo.praiseFlag = true;
                AppInfo appinfo1 = squareFragment.appInfo;
                Integer integer1 = appinfo1.praiseCount;
                appinfo1.praiseCount = appinfo1.praiseCount + 1;
                if (squareFragment.itemView != null)
                    squareFragment.itemView.render(squareFragment.getActivity(), squareFragment.appInfo, false, true);
            }
        }
    }

    @Override
    public void onPraiseError(int i, int j, String s) {
    }

    public void onSquareRequestFailed(int i, int j, String s) {
    }

    @Override
    public void onTopicRequestFailed(int i, int j, String s) {
    }

    @Override
    public void onRecommendFriendListError(int i, int j, String s) {
    }

    @Override
    public void onRecommendFriendList(int i, List<User> list) {
        // The whole list is stored on the fragment, but only the first min(size, avatarCount)
        // users are drawn. With 8 users and 5 slots, slots 0 to 4 are filled, and slots beyond a
        // shorter list keep their previous content.
        if (squareFragment.recommendCount == i) {
            squareFragment.users = list;
            int j = list.size() >= squareFragment.avatarCount ? squareFragment.avatarCount : list.size();
            //遍历 小头像 和 加V
            for (int k = 0; k < j; k++) {
                User user = list.get(k);
                // A user with no avatar URL leaves that slot's previous image in place.
                if (!TextUtils.isEmpty(user.avatar))
                    squareFragment.avatarViews[k].loadImage(user.avatar);
                // The badge is VISIBLE (0) only when userAttr is 6 and GONE (8) otherwise.
                if (user.userAttr == 6)
                    squareFragment.vipBadges[k].setVisibility(0);
                else
                    squareFragment.vipBadges[k].setVisibility(8);
            }
        }
    }

    @Override
    public void onUnreadUpdate(int i, boolean flag) {
        // Nothing happens until the find-friends button exists, because the badge is anchored to
        // it.
        if (squareFragment.findFriendButton == null) {
            return;
        }

        Drawable drawable;
        int j;

        // The badge is built, styled and hidden only once, then reused on later updates.
        if (squareFragment.badgeView == null) {
            // 生成一个新的badge
            squareFragment.badgeView = new BadgeView(squareFragment.getActivity(), squareFragment.findFriendButton);
            drawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_count);
            squareFragment.badgeView.setBackgroundDrawable(drawable);
            squareFragment.badgeView.setBadgePosition(6);
            squareFragment.badgeView.setBadgeMargin(SizeFormatUtil.dpToPx(squareFragment.getActivity(), 26F));
            j = ResourceManager.getInstance((Context) null).getColor(R.color.white);
            squareFragment.badgeView.setTextColor(j);
            squareFragment.badgeView.setTextSize(12F);
            squareFragment.badgeView.hide();
        }

        if (flag) {
            int count;
            // 获取新的通知数
            if (DataStore.getInstance().get("newInviteCount") == null) {
                count = 0;
            } else {
                count = (Integer) DataStore.getInstance().get("newInviteCount");
            }

            // 要显示badge || 取消badge
            if (count > 0) {
                squareFragment.badgeView.show();
                squareFragment.badgeView.setText((new StringBuilder()).append("").append(count).toString());
            } else {
                squareFragment.badgeView.hide();
            }
        } else {
            // A false flag hides the badge whatever the stored count is.
            squareFragment.badgeView.hide();
        }

    }

    @Override
    public void onLoopBack(int seq, Object obj) {
        if (obj != null && obj instanceof LoopBack) {
            // Only loop-back messages of type 2 have an effect, hiding the badge if it has been
            // created; all other types are ignored.
            switch (((LoopBack) obj).mType) {
                case 2:
                    if (squareFragment.badgeView != null)
                        squareFragment.badgeView.hide();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTopicsLoaded(int i, List<TopicVO> list) {
        if (squareFragment.friendCount != i)
            return;

        int j;
        // At most pageSize topics are shown, so 12 topics with a page size of 8 show 8.
        if (list.size() >= squareFragment.pageSize)
            j = squareFragment.pageSize;
        else
            j = list.size();

        // Old rows are removed first so that repeated loads do not stack up topic rows.
        squareFragment.hotTopicContainer.removeAllViews();

        for (int k = 0; k < j; k++) {
            TopicVO topicvo = list.get(k);

            // 为container添加一个新的button view
            View buttonView = View.inflate(squareFragment.getActivity(), R.layout.view_hot_topic_item, null);
            buttonView.setOnClickListener(new TopicClickListener(this, topicvo));

            TextView tvTopicName = (TextView) buttonView.findViewById(R.id.topic_name);
            TextView tvTopicNum = (TextView) buttonView.findViewById(R.id.topic_participate_count);

            // 最终把生成的button添加至topicContainer
            squareFragment.hotTopicContainer.addView(buttonView);
            // The name is wrapped in hash signs, so Foo is shown as #Foo#, and the number beside
            // it is the topic's num value.
            String topicName = (new StringBuilder()).append("#").append(topicvo.topicName).append("#").toString();
            tvTopicName.setText(topicName);
            tvTopicNum.setText(String.valueOf(topicvo.num));
        }
    }
}
