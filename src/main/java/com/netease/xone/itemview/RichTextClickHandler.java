/*
 * Handles taps on spans in rich text. Each span type strips its markers from the tapped text and
 * opens the matching screen. Links that start with the tools prefix go to the tools explorer; all
 * other links go to the browser.
 */
package com.netease.xone.itemview;

import android.text.TextUtils;
import android.view.View;

import com.netease.xone.activity.ActivityAt;
import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.activity.ActivitySubjectDetail;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.activity.ActivityTopicInfoList;
import com.netease.xone.view.ImagePreviewPopup;
import com.netease.xone.widget.richtext.RichSpanListener;

import protocol.meta.AppImage;

public class RichTextClickHandler implements RichSpanListener  {
    public static final String  TOOLS_URL_PREFIX = "http://games.example/tools/#";
    
    /**
     * Returns false for null or empty text, so such links go to the browser.
     */
    private boolean             isToolsUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(TOOLS_URL_PREFIX);
    }
    
	@Override
	public boolean onSpanClick(View v, String sText, int nSpanType) {
        switch (nSpanType) {
        case 2: // topic
            // Drops one leading and one trailing character, so "[abc]" becomes "abc".
            String sSubject = sText.substring("[".length(),
                    sText.length() - "]".length());
            
            ActivityTopicInfoList.start(v.getContext(), -1, sSubject);
            break;
        case 4: // subject
            // Drops two leading characters and one trailing character.
            sSubject = sText.substring(2,
                    sText.length() - 1);
            ActivitySubjectDetail.launch(v.getContext(), 0, sSubject);
            break;
        case 3: // link
            if (isToolsUrl(sText)) {
                ActivityToolsExplorer.start(v.getContext(), sText, false, null);
            } else {
                ActivityBrowser.start(v.getContext(), sText);
            }
            break;
        case 6: // image
            // The prefix literal is three characters long. The prefix and the closing bracket are
            // removed, and the rest is passed to AppImage and previewed.
            sSubject = sText.substring("[图:".length(),
                    sText.length() - "]".length());
            
            AppImage mImage = new AppImage(null, sSubject, null);
            ImagePreviewPopup.showPreview(v.getContext(), mImage, null, null);
            break;
        case 1: // @mention
            // Everything after the leading @ is passed on.
            sSubject = sText.substring("@".length(), sText.length());
            ActivityAt.start(v.getContext(), sSubject);
            break;
        }
        return true;
    }
	
}
