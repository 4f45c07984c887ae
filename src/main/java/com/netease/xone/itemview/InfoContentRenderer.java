/*
 * Renders a post's text, audio and images into a vertical LinearLayout, and can append one nested
 * item below them for the post it forwards or comments on. The root's first three children are
 * kept; any view after them is the nested item, which renderChild either reuses or replaces and
 * tags with its renderer, so a later render of the same kind updates it in place. Info type 10
 * nests another InfoContentRenderer that shows the author and, through renderView, does not nest a
 * child of its own; other types nest an InfoItemRenderer. Audio and image rendering go to helper
 * renderers cached in their containers' tags.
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

public class InfoContentRenderer extends RichTextClickHandler implements IRenderInfoBase {

    private static final String className = InfoContentRenderer.class.getSimpleName();
    
    private View rootView;
    private LinearLayout childView;
    private DiscussTextView contentText;
    private LinearLayout audioContainer;
    private LinearLayout imageContainer;
    private boolean showAuthor;
    private boolean showActions;
    /**
     * Fixed id given to the appended nested view so setChildVisibility can find it with
     * findViewById.
     */
    private int forwardViewId = 0x8888;
    /**
     * Pixel size of info_size_10, used as the nested view's bottom margin and, doubled, as the top
     * padding in applyTopPadding.
     */
    private int bottomMargin;
    
    public InfoContentRenderer(View inflatedView){
        super();
        showAuthor = false;
        showActions = false;
        rootView =inflatedView;
        childView = null;
        contentText = (DiscussTextView)rootView.findViewById(R.id.discuss_content);
        audioContainer = (LinearLayout)rootView.findViewById(R.id.discuss_audio);
        imageContainer = (LinearLayout)rootView.findViewById(R.id.discuss_image);
        
        contentText.setClickHandler(this);

        bottomMargin = rootView.getContext().getResources().getDimensionPixelSize(R.dimen.info_size_10);
    }
    

    private void setChildVisibility(int visibility){
        // Does nothing when no nested view has been added yet.
        if(rootView.findViewById(forwardViewId)!=null){
            rootView.findViewById(forwardViewId).setVisibility(visibility);
        }
    }
    
    private void renderDigest(String digest, String author){
        // An empty or null digest hides the text view instead of showing a blank line.
        if(TextUtils.isEmpty(digest)){
            contentText.setVisibility(View.GONE);
        }else{
            contentText.setVisibility(View.VISIBLE);
            contentText.setAuthorName(author);
            contentText.setRichText((CharSequence) digest);
        }
    }
    
    /**
     * Creates the AudioInfoView once and keeps it in the container's tag, so later renders of a
     * reused row share the same renderer.
     */
    protected IRenderInfoBase getAudioRender(){
        IRenderInfoBase res;
        if(audioContainer.getTag()!=null && audioContainer.getTag() instanceof AudioInfoView){
            res = (IRenderInfoBase)audioContainer.getTag();
        }else{
            res = new AudioInfoView(audioContainer);            
            audioContainer.setTag(res);
        }
        return res;
    }
    
    /**
     * Hides this row's own text, audio and images and shows info only as the nested item, with no
     * parent id.
     */
    public void renderInfo(Context context, AppInfo info){
        contentText.setVisibility(View.GONE);
        audioContainer.setVisibility(View.GONE);
        imageContainer.setVisibility(View.GONE);
        
        renderChild(context, info, null);
        setChildVisibility(View.VISIBLE);
    }
    
    protected void renderChild(Context context, AppInfo info, String infoId){
        InfoContentRenderer discussItem=null;
        InfoItemRenderer item=null;
        RichTextClickHandler clickHandler=null;
        View child = null;
        // Reuse needs the existing nested view's tag to be the renderer kind this type wants; a
        // change of kind, e.g. from type 10 to another type, falls through to inflating a new
        // view.
        switch(info.getInfoType()){
        case 10:{
            if(childView!=null && childView.getTag()!=null && childView.getTag() instanceof InfoContentRenderer){
                discussItem = (InfoContentRenderer) childView.getTag();
                discussItem.renderView(context, info);
            }else{
                child = View.inflate(rootView.getContext(), R.layout.item_view_info_discuss, null);
                discussItem = new InfoContentRenderer(child);
                // The nested discuss view shows the author prefix and inherits showActions, which
                // decides whether it sets its own row click listener.
                discussItem.setShowAuthor(true);
                discussItem.setShowActions(showActions);
                discussItem.renderView(context, info);
            }
            clickHandler = discussItem;
            break;
        }
        default:{
            if(childView!=null && childView.getTag()!=null && childView.getTag() instanceof InfoItemRenderer){
                item = (InfoItemRenderer) childView.getTag();
                item.renderView(context, info);
            }else{
                child = View.inflate(rootView.getContext(), R.layout.item_view_info_official_forward_base, null);
                item = new InfoItemRenderer(child);
                // showActions decides whether the nested forward item responds to clicks.
                item.setClickable(showActions);
                item.renderView(context, info);
            }
            clickHandler = item;
            break;
        }
        }
        
        // child is non-null only when a new view was inflated above; a reused view is already
        // attached.
        if(child!=null){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = bottomMargin;
            
            child.setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.bg_transpopo_main));
            child.setId(forwardViewId);
            
            // Views after the first three are removed before adding, so at most one nested item is
            // attached at a time.
            int count = ((LinearLayout)rootView).getChildCount();
            if (count > 3)
            {
            	((LinearLayout)rootView).removeViews(3, count-3);
            }
            ((LinearLayout)rootView).addView(child, lp);
            child.setTag(clickHandler);
            // The inflated layouts must have a LinearLayout root, or this cast fails.
            childView = (LinearLayout) child;
        }
        
        // Padding is applied on both the reuse and the inflate path.
        if(discussItem!=null){
            discussItem.applyTopPadding();
        }else if(item!=null){
            item.applyPadding();
        }
    }
    
    public void setShowAuthor(boolean show){
        showAuthor=show;

    }
    
    protected IRenderInfoBase getImageRender(){
        IRenderInfoBase res;
        if(imageContainer.getTag()!=null && imageContainer.getTag() instanceof ImageVideoItemView){
            res = (IRenderInfoBase)imageContainer.getTag();
        }else{
            res = new ImageVideoItemView(imageContainer);            
            imageContainer.setTag(res);
        }
        return res;
    }
    
    public void setShowActions(boolean show){
        showActions=show;
    }
    
    public void applyTopPadding(){
        rootView.setPadding(0, bottomMargin*2, 0, 0);
    }

    /**
     * This method is used to render list items.
     * Child show discuss/forward/post.
     * */
    @Override
    public void renderView(Context context, AppInfo info) 
    {
        String digest = info.getDigest();
        // With showAuthor set the digest gets an "@nickname :" prefix, e.g. nickname Ann and
        // digest hi become "@Ann :hi"; an empty digest keeps just the prefix.
        if(showAuthor && info.getUser()!=null){
            if(TextUtils.isEmpty(digest)){
                digest = "@"+info.getUser().getNickname()+" :";
            }else{
                digest = "@"+info.getUser().getNickname()+" :"+digest;
            }
        }
        
        String author = info.getUser()!=null?info.getUser().getNickname():null;

        switch (info.getInfoType())
		{
		case 110:
		case 111:
		case 112:
			// Types 110 to 112 cap the text at six lines; other types leave whatever limit the
			// view already had.
			contentText.setMaxLines(6);
			break;
		default:
			break;
		}
        
        // render digest
        renderDigest(digest, author);
        
        // render audio
        getAudioRender().renderView(context, info);
        
        // render image
        getImageRender().renderView(context, info);
        
        // render child
        if(info.getInfo()!=null && !showAuthor){
            renderChild(context, info.getInfo(), info.getInfoId());
            setChildVisibility(View.VISIBLE);
        }else{
            // Without a nested info, or when this renderer shows the author, views after the first
            // three are removed and childView is cleared so a later render cannot reuse a detached
            // view.
            int count = ((LinearLayout)rootView).getChildCount();
            if (count > 3)
            {
            	((LinearLayout)rootView).removeViews(3, count-3);
            }
            
        	childView = null;
        }
        
        // set listener
        if(showAuthor && showActions){
        	// Only a renderer that shows the author and has actions enabled gets a row click
        	// listener, built from this renderer and the info.
        	rootView.setOnClickListener(new AdPlayTask(this, info));
        }
    }

	@Override
	public void renderView(Context context, AppInfoDetail info) 
	{	
		// The detail overload always enables actions, so nested items created below are clickable;
		// it adds no author prefix, sets no line cap and renders a child whatever showAuthor is.
		setShowActions(true);
		String author = info.getUser()!=null ? info.getUser().getNickname() : null;
		
		// render digest
		renderDigest(info.getDiscuss(), author);

        // render audio
		getAudioRender().renderView(context, info);
        
        // render image
		getImageRender().renderView(context, info);
        
        // render child
        if (info.getInfo() != null)
        {
        	renderChild(context, info.getInfo(), info.getInfoId());
            setChildVisibility(View.VISIBLE);
        }
        else
        {
        	int count = ((LinearLayout)rootView).getChildCount();
            if (count > 3)
            {
            	((LinearLayout)rootView).removeViews(3, count-3);
            }
        	childView = null;
        }
	}

}
