/*
 * Renders a forwarded info item into a LinearLayout: a title line, a digest line and, below them,
 * one detail view chosen by the item's numeric type code. The detail view is kept in detailView
 * across renderView calls. It is reused whenever the holder object stored in its tag is of the
 * class the new type needs; otherwise a layout is inflated, tagged with a new holder and swapped
 * in for the old one. The renderer is also the click handler for both rich-text views.
 * applyPadding reads extraPadding, which renderView recomputes, so it matches the current item
 * only when called after renderView.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.richtext.DiscussTextView;
import com.netease.xone.xym.R;

import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class InfoItemRenderer extends RichTextClickHandler implements IRenderInfoBase {

    private static final String TAG = InfoItemRenderer.class.getSimpleName();

    /**
     * The parentView itself; the title and content views are its descendants, and the detail view
     * and divider are appended to it.
     */
    private LinearLayout container;
    private DiscussTextView titleView;
    private DiscussTextView contentView;

    /**
     * Current type-specific child of container, or null; its tag holds the holder object that
     * decides whether the view can be reused.
     */
    private View detailView;
    /**
     * 1px divider placed above a PK detail view; null for every other type, and removed whenever
     * the detail view is replaced.
     */
    private View dividerView;
    /**
     * When true, renderView sets a click listener on the whole container that opens the item's
     * detail screen; it is also passed to new vote holders as their forward flag.
     */
    private boolean clickable = false;
    private int padding;
    /**
     * Bottom padding of the container: renderView sets it to padding for most types and leaves it
     * 0 for types 27 and 28 and for unknown types.
     */
    private int extraPadding = 0;

    public InfoItemRenderer(View parentView)
    {
        container  = (LinearLayout) parentView;
        titleView = (DiscussTextView) parentView.findViewById(R.id.forward_title);
        contentView = (DiscussTextView) parentView.findViewById(R.id.forward_content);
        titleView.setClickHandler(this);
        contentView.setClickHandler(this);

        // Base spacing unit in pixels; the container's top padding is twice this value.
        padding = parentView.getContext().getResources().getDimensionPixelSize(R.dimen.info_size_10);
    }

    public void applyPadding() {
        // Example: with padding 10px, an audio item gets 20px top and 10px bottom padding, and a
        // vote item gets 20px top and 0 bottom.
        container.setPadding(0, padding * 2, 0, extraPadding);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void renderView(Context context, AppInfo item) {
        // Builds '@nickname :' followed by the slug, or by the title when the slug is empty;
        // without a user the prefix is '@ :'. Example: nickname N, empty slug and title T give '@N
        // :T'.
        String title = "";
        if (item.getUser() != null) {
            title = "@" + item.getUser().getNickname() + " :";
        }
        else
        {
            title = "@ :";
        }

        if(TextUtils.isEmpty(item.slug)) {
            title += item.title;
        } else {
            title += item.slug;
        }
        titleView.setRichText(title);
        String digest = item.getDigest();
        // An empty digest only hides the content view; its text is still set below.
        if(TextUtils.isEmpty(digest)) {
            contentView.setVisibility(View.GONE);
        }
        else
        {
            contentView.setVisibility(View.VISIBLE);
        }
        // isRich is a Boolean that may be null; null counts as false, so the digest is shown as
        // static text.
        if(item.isRich != null && item.isRich) {
            contentView.setRichText(digest);
        } else {
            contentView.setStaticText(digest);
        }

        LinearLayout.LayoutParams params = null;
        View diverder = null;
        View newView = null;
        boolean useExistView = false;
        // Reset on every call so that each case decides the bottom padding afresh.
        extraPadding = 0;
        // Reuse the attached content view when its holder type matches the info type, otherwise inflate a new one
        switch (item.getInfoType())
        {
            case 22: {
                AudioInfoView view = null;
                extraPadding = padding;
                // The reuse check is the same in every case: only a holder of the class this type
                // needs is reused, and anything else, including no detail view at all, leads to
                // inflating a fresh layout.
                if(detailView != null && detailView.getTag() != null && detailView.getTag() instanceof AudioInfoView) {
                    useExistView = true;
                    view = (AudioInfoView) detailView.getTag();
                } else {
                    newView = View.inflate(context, R.layout.item_view_info_audio, null);
                    view = new AudioInfoView(newView);
                    newView.setTag(view);
                }
                // Binding runs for both reused and new holders, so the holder always shows the
                // current item.
                view.bindAudios(context, item.getAudios(), item.getUser());
            } break;
            case 21: {
                ImageVideoItemView view = null;
                extraPadding = padding;
                // Types 21 and 24 share ImageVideoItemView and its layout, so a view built for one
                // is reused for the other and only the bind call differs.
                if(detailView != null && detailView.getTag() != null && detailView.getTag() instanceof ImageVideoItemView) {
                    useExistView = true;
                    view = (ImageVideoItemView) detailView.getTag();
                } else {
                    newView = View.inflate(context, R.layout.item_view_info_image_item, null);
                    view = new ImageVideoItemView(newView);
                    newView.setTag(view);
                }
                view.bindImages(context, item.getImages());
            } break;
            case 24: {
                ImageVideoItemView view = null;
                extraPadding = padding;
                if(detailView != null && detailView.getTag() != null && detailView.getTag() instanceof ImageVideoItemView) {
                    useExistView = true;
                    view = (ImageVideoItemView) detailView.getTag();
                } else {
                    newView = View.inflate(context, R.layout.item_view_info_image_item, null);
                    view = new ImageVideoItemView(newView);
                    newView.setTag(view);
                }
                view.bindUserInfo(context, item);
            } break;
            case 26:
            {
                GalleryItemView view = null;
                extraPadding = padding;
                if(detailView != null && detailView.getTag() != null && detailView.getTag() instanceof GalleryItemView) {
                    useExistView = true;
                    view = (GalleryItemView) detailView.getTag();
                } else {
                    newView = View.inflate(context, R.layout.item_view_info_images, null);
                    view = new GalleryItemView(newView);
                    newView.setTag(view);
                }
                view.renderView(context, item);
            } break;
            case 27: {
                RenderInfoSpecial special = null;
                // Type 27 leaves extraPadding at 0, so the container gets no bottom padding.
                if(detailView != null && detailView.getTag() != null && detailView.getTag() instanceof RenderInfoSpecial) {
                    useExistView = true;
                    special = (RenderInfoSpecial) detailView.getTag();
                } else {
                    newView = View.inflate(context, R.layout.item_view_info_special, null);
                    special = new RenderInfoSpecial(newView);
                    newView.setTag(special);
                }
                special.setForward(true);
                special.renderView(context, item);
            } break;
            case 28:
            {
                RenderInfoVote vote = null;
                if(detailView != null && detailView.getTag() != null && detailView.getTag() instanceof RenderInfoVote) {
                    useExistView = true;
                    vote = (RenderInfoVote) detailView.getTag();
                } else {
                    newView = View.inflate(context, R.layout.item_view_info_vote, null);
                    vote = new RenderInfoVote(newView);
                    // showTip and the forward flag are set only when the holder is created; a
                    // reused vote view keeps the value clickable had at that time.
                    vote.setShowTip(true);
                    vote.setForward(clickable);
                    newView.setTag(vote);
                }
                vote.renderVote(context, item.getVote(), item.getInfoId());
            } break;

            // PK items choose their layout from the finished flag only when inflating; a reused PK
            // view keeps the layout it was inflated with and is only re-bound.
            case 29: {
                PkItemRenderer pk = null;
                extraPadding = padding;
                if(detailView != null && detailView.getTag() != null && detailView.getTag() instanceof PkItemRenderer) {
                    useExistView = true;
                    pk = (PkItemRenderer) detailView.getTag();
                    pk.renderView(context, item);
                } else {
                    if (item.getPk() != null && item.getPk().getFinished()) {
                        newView = View.inflate(context, R.layout.item_view_info_pk_finish, null);
                    } else {
                        newView = View.inflate(context, R.layout.item_view_info_pk, null);
                    }
                    pk = new PkItemRenderer(newView);
                    pk.setCompact(true);
                    newView.setTag(pk);
                    pk.renderView(context, item);
                    newView.setPadding(padding, padding * 2, padding, 0);

                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            1);
                    // A 1px app_background line is added to the container now. After the old
                    // detail view is removed below and the PK view is appended, the line sits
                    // between the text and the PK view.
                    diverder = new View(context);
                    diverder.setBackgroundColor(ResourceManager.getInstance(null).getColor(R.color.app_background));
                    container.addView(diverder, params);
                }
            } break;

            case 25: {
                LiveItemView live = null;
                extraPadding = padding;
                if(detailView != null && detailView.getTag() != null && detailView.getTag() instanceof LiveItemView) {
                    useExistView = true;
                    live = (LiveItemView) detailView.getTag();
                    live.renderView(context, item);
                } else {
                    newView = View.inflate(context, R.layout.item_view_info_live, null);
                    live = new LiveItemView(newView);
                    newView.setTag(live);
                    live.renderView(context, item);
                    // Live views get side padding only, while PK views also get a top padding of
                    // twice padding.
                    newView.setPadding(padding, 0, padding, 0);
                }
            } break;
        }

        // A new view replaces both the old divider and the old detail view; diverder is non-null
        // only for a freshly created PK view, so every other type ends with no divider.
        if(newView != null){
            if(dividerView != null) {
                container.removeView(dividerView);
                dividerView = null;
            }
            dividerView = diverder;
            if(detailView != null){
                container.removeView(detailView);
            }

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            detailView = newView;
            container.addView(newView, params);
        } else if(!useExistView && detailView != null) {
            container.removeView(detailView);
            detailView = null;
        }

        // The listener is replaced on each render with one bound to the current item.
        if(clickable) {
            container.setOnClickListener(new InfoClickListener2(this, item));
        }
    }

    @Override
    public void renderView(Context context, AppInfoDetail item) {

    }
}
