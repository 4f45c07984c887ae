/*
 * Builds a rank-sharing image off the main thread and hands it to the hosting activity's share
 * method. doInBackground loads the user's cached avatar when imageUrl is set, draws the rank
 * picture into a fixed file through ShareImageUtil, and decodes that file back. onPostExecute then
 * picks the title, text and share key from rankType. The context must be an Activity that is also
 * a GuessShareBaseActivity, because both casts depend on it.
 */
package com.netease.xone.guess.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.netease.cache.CacheManager;
import com.netease.image.util.ImageUtil;
import com.netease.xone.guess.GuessShareBaseActivity;
import com.netease.xone.xym.R;

import java.io.File;

public class RankShareTask extends AsyncTask<Void, Integer, Bitmap> {
    
    private Context context;
    private String imageUrl;
    private String userName;
    private int rank;
    private int rankType;

    public RankShareTask(String userName, int rank, String imageUrl, Context context, int rankType) {
        super();
        
        this.userName = userName;
        this.rank = rank;
        this.imageUrl = imageUrl;
        this.context = context;
        this.rankType = rankType;
    }

    /**
     * 在子线程中运行
     */
    protected Bitmap createShareImage(Void... params) {
        Bitmap value = null;
        
        try {
            String path = null;
            // With no URL or no cached path, roundThumb stays null and null is what
            // saveRankShareImage receives.
            if(imageUrl != null) {
                path = CacheManager.getStoreFile(imageUrl).getPath();
            }

            Bitmap roundThumb = null;
            if(path != null) {
                roundThumb = ImageUtil.getBitmapFromFileLimitSize(path, 80);
            }
            
            // The same path is written and then decoded, so the returned bitmap is whatever
            // saveRankShareImage left in that file.
            path = com.netease.xone.guess.GuessConstants.RANK_SHARE_IMAGE_PATH;
            ShareImageUtil.saveRankShareImage((Activity)context, new File(path), rankType,
                    userName, context.getString(R.string.guess_rank_index, "" + rank), roundThumb);
            
            value = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            // Any failure is printed and gives a null bitmap, which shareBitmap still passes on
            // without checking.
            e.printStackTrace();
        }

        return value;
    }
    
    protected void shareBitmap(Bitmap image) {
        // Calls the base onPostExecute directly, since this method stands in for it.
        super.onPostExecute(image);
        
        // A cancelled task shares nothing.
        if(!isCancelled()) {
            // Key 7 serves rank types 1 to 3 and key 8 serves type 4. Any other type keeps key 7
            // with null text and a null summary.
            int key = 7;
            String extraInfo = null;
            String summery = null;
            String shareTitle = context.getString(R.string.guess_rank_share_titile);
            if(rankType == 4) {
                key = 8;
                // Type 4 fills only the content text and leaves the summary null.
                extraInfo = context.getString(R.string.guess_rank_friend_share_content, "" + rank);
            } else if(rankType == 3){
                // Types 3, 2 and 1 differ only in the rank name placed in the content text.
                extraInfo = context.getString(R.string.guess_rank_other_share_content, 
                        context.getString(R.string.guess_rank_weekuserank), "" + rank);
                summery = context.getString(R.string.guess_rank_share_summery, 
                        context.getString(R.string.guess_rank_weekuserank), "" + rank, "50");
            } else if(rankType == 2){
                extraInfo = context.getString(R.string.guess_rank_other_share_content, 
                        context.getString(R.string.guess_rank_weekrank), "" + rank);
                summery = context.getString(R.string.guess_rank_share_summery, 
                        context.getString(R.string.guess_rank_weekuserank), "" + rank, "50");
            } else if(rankType == 1){
                extraInfo = context.getString(R.string.guess_rank_other_share_content, 
                        context.getString(R.string.guess_rank_allrank), "" + rank);
                summery = context.getString(R.string.guess_rank_share_summery, 
                        context.getString(R.string.guess_rank_weekuserank), "" + rank, "50");
            } 
            ((GuessShareBaseActivity)context).shareGuess(shareTitle, summery, extraInfo, image, key);
        }
    }
    
    @Override
    protected Bitmap doInBackground(Void... params) {
        // The lifecycle overrides only delegate to the named helpers.
        return createShareImage(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        shareBitmap(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
