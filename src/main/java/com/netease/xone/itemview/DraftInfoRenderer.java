/*
 * Fills a draft list row from an AppInfo: a type label chosen by the info type code, a digest
 * title for two of the codes, and a time line. The three text views are looked up once in the
 * constructor, so bindInfo can run again each time the row is reused.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.xym.R;

import app.util.TimeFormatter;
import protocol.meta.AppInfo;

public class DraftInfoRenderer  
{
    public static final String className = DraftInfoRenderer.class.getSimpleName();
    private View rootView;
    private TextView typeText;
    private TextView titleText;
    private TextView timeText;
    
    public DraftInfoRenderer(View inflatedView){
        rootView = inflatedView;
        typeText = (TextView) rootView.findViewById(R.id.type);
        titleText = (TextView) rootView.findViewById(R.id.title);
        timeText = (TextView) rootView.findViewById(R.id.time);
    }
    
    public void bindInfo(Context context, AppInfo info){
        // Clearing first means a reused row never keeps text from an earlier entry, and a null
        // context or info leaves all three fields blank.
        typeText.setText(null);
        titleText.setText(null);
        timeText.setText(null);
        
        if(context==null || info==null){
            return;
        }
        
        // Only codes 111 and 112 set a title, and only when the nested info exists; any code other
        // than 110 to 112 leaves the type label empty but still shows the time.
        switch(info.getInfoType()){
        case 110:
            typeText.setText(R.string.info_draft_default);
            break;
        case 111:
            typeText.setText(R.string.info_draft_comment);
            if(info.getInfo()!=null){
                titleText.setText(info.getInfo().digest);
            }
        	break;
        case 112:
            typeText.setText(R.string.info_draft_forward);
            if(info.getInfo()!=null){
                titleText.setText(info.getInfo().digest);
            }
            break;
        }
        
        // The time is described relative to now by TimeFormatter and then placed into the
        // info_draft_time pattern.
        timeText.setText(context.getString(R.string.info_draft_time, TimeFormatter.describeTime(context, info.time)));
        
    }
    
}
