/*
 * Builds one info row or detail view from parts hung on a fixed root: a profile head, a body, a
 * foot, an optional praise row and a relate list. Each part's renderer is cached in its view's
 * tag, so a recycled row reuses it when the type still matches and replaces it otherwise. render
 * serves list rows and chooses head, foot and praise row by info type and flags; renderDetail
 * serves the detail screen with head, body and relate list. Click listeners created here pass this
 * object along so menus can reach listType and JSON serialization.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.fragment.DiscussListType;
import com.netease.xone.view.HoriScrollUserView;
import com.netease.xone.xym.R;

import db.data.OpenedInfoStore;

import java.util.List;

import protocol.meta.AppHead;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class InfoItemView {

    private static final String TAG = InfoItemView.class.getSimpleName();

    private RelativeLayout rootLayout;
    private View headView;
    private LinearLayout bodyLayout;
    private LinearLayout footLayout;
    private HoriScrollUserView praiseUserView;
    private LinearLayout relateLayout;
    private View bottomView;
    
    /**
     * Package-visible so InfoClickListener can choose its menu; while null, the reply menu is
     * never shown.
     */
    DiscussListType listType = null;

    /**
     * Bottom padding the foot had when the praise row was added, restored when that row is
     * removed; 0 means none was saved.
     */
    private int footPaddingBottom = 0;

    public InfoItemView(View root) {
        rootLayout = (RelativeLayout) root;

        headView = root.findViewById(R.id.item_view_head);
        footLayout = (LinearLayout) root.findViewById(R.id.foot);
        relateLayout = (LinearLayout) root.findViewById(R.id.relate_layout);
        bottomView = root.findViewById(R.id.bottom);
    }
    
    /**
     * Creates a ProfileItemView on first use and caches it in the head's tag; a tag of another
     * type yields null, which renderInfo skips.
     */
    private IRenderInfoBase getHeadHolder() {
        IRenderInfoBase holder = null;
        if (headView.getTag() == null) {
            holder = new ProfileItemView(headView);
            headView.setTag(holder);
        } else if (null != headView.getTag() && headView.getTag() instanceof ProfileItemView) {
            holder = (IRenderInfoBase) headView.getTag();
        }
        return holder;
    }

    /**
     * Static bridge so ReplyMenuListener can serialize through the private toJson3, which returns
     * null for a null info.
     */
    static String toJsonOf(InfoItemView owner, AppInfo info) {
        return owner.toJson3(info);
    }
    
    private String toJson3(AppInfo info) {
        if (null != info) {
            Gson gson = new Gson();
            return gson.toJson(info);
        }
        return null;
    }
    
    /**
     * Null or empty users restore the saved padding and remove the praise row entirely, so the
     * next non-empty bind inflates it again.
     */
    private void bindPraiseUsers (Context context, List<AppHead> users) {
        if (null == users || 0 == users.size()) {
            if (0 < footPaddingBottom) {
                footLayout.setPadding(0, 0, 0, footPaddingBottom);
            }
            if (null != praiseUserView) {
                praiseUserView.setVisibility(View.GONE);
                footLayout.removeView(praiseUserView);
                praiseUserView = null;
            }
        } else {
            if (null == praiseUserView) {
                LinearLayout.LayoutParams layoutParams;
                praiseUserView = (HoriScrollUserView) View.inflate(context,
                        R.layout.view_info_horiscroll_user, null);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                footLayout.addView(praiseUserView, layoutParams);
                // Captured right after adding and before the padding is zeroed, so it holds the
                // foot's own bottom padding.
                footPaddingBottom = footLayout.getPaddingBottom();
            }
            footLayout.setPadding(0, 0, 0, 0);
            praiseUserView.setVisibility(View.VISIBLE);
            praiseUserView.showUsers(users);
        }
    }

    private void bindHead(Context context, AppInfo info) {
        renderInfo(getHeadHolder(), context, info);
    }

    /**
     * The type comes from info when it has one, else from infoDetail; with neither, the body is
     * left untouched.
     */
    private void bindBody(Context context, AppInfo info, AppInfoDetail infoDetail) {
        IRenderInfoBase holder = null;
        int infoType = -1;
        if (info != null && info.getInfoType() != null) {
            infoType = info.getInfoType().intValue();
        } else if (infoDetail != null && infoDetail.getInfoType() != null) {
            infoType = infoDetail.getInfoType().intValue();
        } else {
            return;
        }

        View layout = null;

        // Type 10 or 110 to 112 uses InfoContentRenderer on item_view_info_discuss and any other
        // type, such as 3, uses InfoItemView2; the current body is reused only when its tag holds
        // that same renderer class.
        switch (infoType) {
            case 10:
			case 110:
			case 111:
			case 112:
                if (null != bodyLayout && null != bodyLayout.getTag()
                        && bodyLayout.getTag() instanceof InfoContentRenderer) {
                    holder = (IRenderInfoBase) bodyLayout.getTag();
                } else {
                    layout = View.inflate(context, R.layout.item_view_info_discuss, null);
                    holder = new InfoContentRenderer(layout);
                }
                break;
            default: 
                // 官方应用
                if (null != bodyLayout && null != bodyLayout.getTag()
                        && bodyLayout.getTag() instanceof InfoItemView2) {
                    holder = (IRenderInfoBase) bodyLayout.getTag();
                } else {
                    layout = View.inflate(context, R.layout.item_view_info_official_base, null);
                    holder = new InfoItemView2(layout);
                }
                break;
        }
        
        // Rendering happens before a new layout is attached; a new holder is kept only through the
        // tag set below.
        if (null != info)
            renderInfo(holder, context, info);
        if (null != infoDetail)
            renderInfoDetail(holder, context, infoDetail);
        
        // A new layout replaces the old body: the old one is emptied and removed, and the new one
        // gets the body id, the holder as tag, top padding info_size_10 and a place below the
        // head.
        if (null != layout) {
            if (bodyLayout != null) {
                bodyLayout.removeAllViews();
                rootLayout.removeView(bodyLayout);
            }
            bodyLayout = (LinearLayout) layout;
            bodyLayout.setId(R.id.item_view_body);
            bodyLayout.setTag(holder);
            
            int padding = context.getResources().getDimensionPixelSize(R.dimen.info_size_10);
            bodyLayout.setPadding(0, padding, 0, 0);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.item_view_head);

            rootLayout.addView(bodyLayout, layoutParams);
        }
        
        // Detail bindings pass a null info, so their body gets no new click listener.
        if (null != info) {
            bodyLayout.setOnClickListener(new InfoClickListener(this, info));
        }
    }

    public static void renderInfo(IRenderInfoBase render, Context context, AppInfo info) {
        if (null != render) {
            render.renderView(context, info);
        }
    }

    public static void renderInfoDetail(IRenderInfoBase render, Context context, AppInfoDetail infoDetail) {
        if (null != render) {
            render.renderView(context, infoDetail);
        }
    }

    private void bindInfoBody(Context context, AppInfo info) {
        bindBody(context, info, null);
    }
    
    /**
     * A null or empty relate list hides the relate area and the bottom view; otherwise a
     * RelateListRenderer from the tag, or a new one, renders the detail.
     */
    private void bindRelate(Context context, AppInfoDetail infoDetail) {
        if (infoDetail.rList == null || infoDetail.rList.size() == 0) {
            relateLayout.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else {
            IRenderInfoBase render;
            if (null != relateLayout.getTag() && relateLayout.getTag() instanceof RelateListRenderer) {
                render = (IRenderInfoBase) relateLayout.getTag();
            } else {
                render = new RelateListRenderer(relateLayout);
            }
            renderInfoDetail(render, context, infoDetail);
        }
    }

    /**
     * Reuses the InfoCountRenderer in the foot's tag, creating it on first use; a foot tagged with
     * another renderer gets a null holder and is not rendered, though its click listener is still
     * replaced.
     */
    private void bindFoot(Context context, AppInfo info) {
        IRenderInfoBase holder = null;
        if (footLayout.getTag() == null) {
            holder = new InfoCountRenderer(footLayout);
            footLayout.setTag(holder);
        } else if (null != footLayout.getTag() && footLayout.getTag() instanceof InfoCountRenderer) {
            holder = (IRenderInfoBase) footLayout.getTag();
        }

        renderInfo(holder, context, info);
        footLayout.setOnClickListener(new InfoCountClickListener(this, info));
    }

    private void bindHeadDetail(Context context, AppInfoDetail infoDetail) {
        renderInfoDetail(getHeadHolder(), context, infoDetail);
    }

    /**
     * On first use swaps all foot children for item_view_info_foot_draft, drops the padding and
     * caches a DraftInfoRenderer; a foot already tagged with another renderer leaves holder null
     * and binds nothing.
     */
    private void bindDraftFoot(Context context, AppInfo info) {
        DraftInfoRenderer holder = null;
        if (footLayout.getTag() == null) {
            View layout = View.inflate(context, R.layout.item_view_info_foot_draft, null);
            holder = new DraftInfoRenderer(layout);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            footLayout.removeAllViews();
            footLayout.addView(layout,layoutParams);
            footLayout.setTag(holder);
            footLayout.setPadding(0, 0, 0, 0);
        } else if (null != footLayout.getTag() && footLayout.getTag() instanceof DraftInfoRenderer) {
            holder = (DraftInfoRenderer) footLayout.getTag();
        }

        if (null != holder)
            holder.bindInfo(context, info);
        footLayout.setOnClickListener(new AdVideoPlayerControllerImpl(this, info));
    }
    
    private void bindBodyDetail(Context context, AppInfoDetail infoDetail) {
        bindBody(context, null, infoDetail);
    }
    
   /**
    * Serializes the whole info to JSON as the argument title, starts ActivityDiscuss with argument
    * code 211, then records the info id as opened.
    */
   final void openDiscuss(Context context, AppInfo info) {
       String jsonStr = new Gson().toJson(info);
       ParcelableArgument argument = new ParcelableArgument(211);
        argument.title = jsonStr;
        ActivityDiscuss.start(context, argument);
        // 记录点击 记录为已经打开
        OpenedInfoStore.recordOpen(info.getInfoId());
    }
    
    /**
     * Does nothing when context or info is null. Types 110 to 112 hide the head and take the draft
     * foot, skipping the count foot and praise row; other types bind the head, show the count foot
     * only when bottom is true and the praise row only when praises is true.
     */
    public void render(Context context, AppInfo info, boolean praises, boolean bottom) {
        if (null == context || null == info) {
            return;
        }

        if (info.infoType != null && (info.infoType.intValue() == 110 || 
                info.infoType.intValue() == 111 || info.infoType.intValue() == 112)) {
            headView.setVisibility(View.GONE);
        } else {
            headView.setVisibility(View.VISIBLE);
            bindHead(context, info);
        }

        bindInfoBody(context, info);

        if (info.infoType != null && (info.infoType.intValue() == 110 || 
                info.infoType.intValue() == 111 || info.infoType.intValue() == 112)) {
            bindDraftFoot(context, info);
        } else {
            if (bottom) {
                footLayout.setVisibility(View.VISIBLE);
                bindFoot(context, info);
            } else {
                footLayout.setVisibility(View.GONE);
            }

            // Passing null removes any praise row left from an earlier bind of a recycled view.
            if (praises)
                bindPraiseUsers(context, info.getPraiseUserList());
            else
                bindPraiseUsers(context, null);
        }
    }

    /**
     * The detail view never shows the foot; the head is still bound even when hideHeader hides it.
     */
    public void renderDetail(Context context, AppInfoDetail infoDetail) {
        footLayout.setVisibility(View.GONE);
        if (infoDetail.hideHeader) {
            headView.setVisibility(View.GONE);
        }
        bindHeadDetail(context, infoDetail);
        bindBodyDetail(context, infoDetail);
        bindRelate(context, infoDetail);
    }

    public void setListType (DiscussListType listType) {
        this.listType = listType;
    }
}
