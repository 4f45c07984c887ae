/*
 * Keeps the owner's source list and its row views in step with subscribe results. Each callback
 * finds the sources whose id matches, flips isSubscribed, changes the count by one and rewrites
 * the count text in the container child at the same index. The container's children must therefore
 * follow the order of sources.
 */
package com.netease.xone.view;

import android.widget.TextView;

import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;
import protocol.meta.Source;

class SourceSubscribeListener extends ResponseDispatcher {
    final HoriScrollSourceView owner;
    
    SourceSubscribeListener(HoriScrollSourceView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onUnsubscribeSuccess(int reqId, int sourceId){
        if (sourceId > 0) {
            if (null != owner.sources && owner.sources.size() > 0) {
                for (int i = 0; i < owner.sources.size(); ++i) {
                    Source source = owner.sources.get(i);
                    if (source.sourceId == sourceId) {
                        // The isSubscribed check stops a repeated success from changing the count
                        // twice.
                        if(source.isSubscribed){
                            source.isSubscribed = false;
                            source.subscribeCount--;
                            TextView tvSource = (TextView) owner.container.getChildAt(i).findViewById(R.id.source_item_subscribe_number);
                            // The text is the count joined to the subscribed string; for example,
                            // a count of 12 gives "12" followed by that string.
                            tvSource.setText(source.subscribeCount + owner.context.getString(R.string.subscribed));
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onSubscribeSuccess(int reqId, int[] resultParams){
        // The source id comes from element 1 of the result; ids of 0 or less are ignored.
        int sourceId = resultParams[1];
        if (sourceId > 0) {
            if (null != owner.sources && owner.sources.size() > 0) {
                for (int i = 0; i < owner.sources.size(); ++i) {
                    Source source = owner.sources.get(i);
                    if (source.sourceId == sourceId) {
                        if(!source.isSubscribed){
                            source.isSubscribed = true;
                            source.subscribeCount++;
                            TextView tvSource = (TextView) owner.container.getChildAt(i).findViewById(R.id.source_item_subscribe_number);
                            tvSource.setText(source.subscribeCount + owner.context.getString(R.string.subscribed));
                        }

                    }
                }
            }
        }
    }
}
