/*
 * Lets the user preview colour filters on a picture and save the chosen result back to its file.
 * onCreate loads the picture from the intent's data URI, or from the "extra_path" file if that
 * fails, then rotates it and shrinks it to fit the display capped at 480 by 800. It wraps the
 * picture in a FilterImage and adds one tappable button per filter. Each tap goes through
 * applyFilter, which replaces currentFilter with the filter's output, shows it and highlights the
 * button. The done action writes the result to the path and returns RESULT_OK with the chosen
 * filter index; finish recycles the loaded bitmap.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppEnvironment;
import app.util.LogUtil;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.image.util.ImageUtil;
import com.netease.log.NTLog;
import com.netease.xone.image.zoom.ImageZoomView;
import com.netease.xone.xym.R;

import java.io.File;
import java.net.URI;
import java.util.LinkedList;

import neteasefilters.filters.AmaroFilter;
import neteasefilters.filters.EarlybirdFilter;
import neteasefilters.filters.HudsonFilter;
import neteasefilters.filters.InkwellFilter;
import neteasefilters.filters.KelvinFilter;
import neteasefilters.filters.LomoFilter;
import neteasefilters.filters.NashvilleFilter;
import neteasefilters.filters.NormalFilter;
import neteasefilters.filters.RiseFilter;
import neteasefilters.filters.WaldenFilter;

public class ActivityImageProcess extends ActivityX1Base implements View.OnClickListener {
    public static final String TAG = ActivityImageProcess.class.getSimpleName();
    private ImageZoomView imageZoomView;
    private LinearLayout filterLayout;
    private Bitmap bitmap;
    /**
     * Holds a filter index, not a time. It starts as the "extra_duration" extra, is overwritten
     * with each tapped button's position, and is returned under the same key on confirm.
     */
    private int duration = 0;
    /**
     * Display size capped at 480 by 800, set in loadImage and used both as the decode limit and by
     * scaleBitmap.
     */
    private int maxWidth, maxHeight;
    private Uri imageUri;
    private String filePath;
    /**
     * Starts as a wrapper around the loaded bitmap and is replaced by every filter's result.
     */
    private neteasefilters.filters.FilterImage currentFilter;

    private LinkedList<FilterItem> filterItems = new LinkedList<FilterItem>();

    /**
     * position must index the ten filterItems (0 to 9). The filter builds a new FilterImage from
     * the current one, which is then processed. The view shows the filtered bitmap if present,
     * otherwise the loaded bitmap; with neither, it only requests garbage collection.
     */
    private void applyFilter(int position) {
        neteasefilters.filters.ImageFilter filter = filterItems.get(position).filter;
        if (filter != null) {
            this.currentFilter = filter.apply(this.currentFilter);
            this.currentFilter.process();
        }
        if (this.currentFilter.getBitmap() != null) {
            this.imageZoomView.setImageBitmap(this.currentFilter.getBitmap());
        } else if (this.bitmap != null) {
            this.imageZoomView.setImageBitmap(this.bitmap);
        } else {
            System.gc();
        }
        updateFilterSelection(position);
    }

    /**
     * Tags are boxed Integers, so equals(position) matches only the button with that index. That
     * button's first child is selected and every other button's is cleared.
     */
    private void updateFilterSelection(int position){
        for (int i = 0; i < filterLayout.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) filterLayout.getChildAt(i);
            if(child.getTag().equals(position))
                child.getChildAt(0).setSelected(true);
            else
                child.getChildAt(0).setSelected(false);
        }
    }

    private void findViews() {
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
    }

    /**
     * Returns false, after calling finish, when no bitmap could be loaded. Only on true are
     * imageZoomView, currentFilter and the buttons set up, so applyFilter must not run otherwise.
     */
    private boolean loadImage(){
        boolean returnresult = false;
        Display display = getWindowManager().getDefaultDisplay();

        maxWidth = display.getWidth();
        if(maxWidth > 480) maxWidth = 480;
        maxHeight = display.getHeight();
        if(maxHeight > 800) maxHeight = 800;

        Intent data = getIntent();
        this.imageUri = data.getData();
        this.filePath = data.getStringExtra("extra_path");
        this.duration = data.getIntExtra("extra_duration", 0);

        // The decode limit is the larger capped side: a 720 by 1280 display caps to 480 by 800,
        // giving a limit of 800.
        this.bitmap = ImageUtil.getBitmapFromUriLimitSize(this, this.imageUri,
                        maxWidth > maxHeight ? maxWidth : maxHeight);
        int degree = AppEnvironment.getImageRotation(this, this.imageUri);
        this.bitmap = ImageUtil.rotateBitmap(this.bitmap, degree);
        // Retries from the file path when the bitmap is still null after rotation; this second
        // decode is not rotated.
        if (this.bitmap == null) {
            this.bitmap = ImageUtil.getBitmapFromUriLimitSize(this, Uri.fromFile(new File(this.filePath)), 
                    maxWidth > maxHeight ? maxWidth : maxHeight);
        }
        scaleBitmap();

        if(this.bitmap == null){
            finish();
        }else{
            imageZoomView = (ImageZoomView) findViewById(R.id.imagezoomview_img);
            if (this.bitmap != null)
                imageZoomView.setImageBitmap(this.bitmap);

            this.currentFilter = new neteasefilters.filters.FilterImage(this.bitmap);

            filterItems.add(new FilterItem(this, R.drawable.image_process_normal, getString(R.string.imagepreview_type_normal), new NormalFilter()));
            filterItems.add(new FilterItem(this, R.drawable.image_process_qingse, getString(R.string.imagepreview_type_amaro), new AmaroFilter(this, R.drawable.image_process_bb1024)));
            filterItems.add(new FilterItem(this, R.drawable.image_process_shentou, getString(R.string.imagepreview_type_hudson), new HudsonFilter(this, R.drawable.image_process_hdb)));
            filterItems.add(new FilterItem(this, R.drawable.image_process_poxiao, getString(R.string.imagepreview_type_rise), new RiseFilter(this, R.drawable.image_process_bb1024)));
            filterItems.add(new FilterItem(this, R.drawable.image_process_heibai, getString(R.string.imagepreview_type_inkwell), new InkwellFilter()));
            filterItems.add(new FilterItem(this, R.drawable.image_process_natie, getString(R.string.imagepreview_type_earlybird), new EarlybirdFilter(this, R.drawable.image_process_ol)));
            filterItems.add(new FilterItem(this, R.drawable.image_process_jianghuang, getString(R.string.imagepreview_type_kelvin), new KelvinFilter()));
            filterItems.add(new FilterItem(this, R.drawable.image_process_liuli, getString(R.string.imagepreview_type_nashille), new NashvilleFilter()));
            filterItems.add(new FilterItem(this, R.drawable.image_process_aicao, getString(R.string.imagepreview_type_walden), new WaldenFilter(this, R.drawable.image_process_ol2)));
            filterItems.add(new FilterItem(this, R.drawable.image_process_chenjiang, getString(R.string.imagepreview_type_lomo), new LomoFilter(this, R.drawable.image_process_ol)));

            // Each button's tag is its index in filterItems, which onClick and
            // updateFilterSelection read back.
            int index = 0;
            for (FilterItem filterItem : filterItems) {
                LinearLayout filterBtn = (LinearLayout) View.inflate(this, R.layout.item_image_process, null);
                ((ImageView)(filterBtn.findViewById(R.id.image))).setImageDrawable(ResourceManager.getInstance(null).getDrawable(filterItem.iconRes));
                ((TextView)(filterBtn.findViewById(R.id.text))).setText(filterItem.label);
                filterBtn.setOnClickListener(this);
                filterBtn.setTag(index++);

                filterLayout.addView(filterBtn);
            }

            getSupportActionBar().setTitle(R.string.discuss_title_image_process);
            returnresult = true;
        }
        return returnresult;
    }

    /**
     * Detaches the bitmap from the view before recycling it. Nulling the field makes a repeated
     * call do nothing.
     */
    private void recycleBitmap(){
        if(imageZoomView != null)
            imageZoomView.setImageBitmap(null);
        if(this.bitmap != null)
            this.bitmap.recycle();
        this.bitmap = null;
    }

    /**
     * Shrinks by the smaller of the width and height ratios, and only when either side exceeds its
     * cap; nothing is enlarged. Example: 960 by 1280 against 480 by 800 gives 0.5 and 0.625, so
     * 0.5 is used and the result is 480 by 640.
     */
    private void scaleBitmap(){
        if(this.bitmap != null && !this.bitmap.isRecycled()){
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            float scaleW = ((float) maxWidth) / bmpWidth;
            float scaleH = ((float) maxHeight) / bmpHeight;

            Matrix matrix = new Matrix();
            if(scaleW < 1 || scaleH < 1){
                float scale = 0.0f;
                if(scaleW < scaleH) scale = scaleW;
                else scale = scaleH;
                matrix.setScale(scale, scale);
                // If the scaled copy runs out of memory, the error is swallowed and the unscaled
                // bitmap stays in use.
                try{
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
                }
                catch(OutOfMemoryError e){
                }
            }
        }
    }

    @Override
    public void finish() {
        // The bitmap is released here, including when loadImage itself calls finish.
        recycleBitmap();
        super.finish();
    }

    @Override
    public void onClick(View view) {
        NTLog.d(TAG, LogUtil.getMethodName());

        // Stores the tapped index so the done action returns it.
        int position = (Integer) view.getTag();
        this.duration = position;
        applyFilter(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_process);
        findViews();
        // Starts on the filter given by "extra_duration", which is index 0 (normal) when the extra
        // is absent.
        if (loadImage())
            applyFilter(duration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.getSherlock().getMenuInflater().inflate(R.menu.activity_image_process, menu);

        Drawable done = ResourceManager.getInstance(null).getDrawable(R.drawable.icon_action_done_selector);
        MenuItem item = (MenuItem) menu.findItem(R.id.action_done);
        item.setIcon(done);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NTLog.d(TAG, LogUtil.getMethodName());

        boolean returnresult = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                returnresult = true;
                break;
            // The result carries the source URI, the path, "extra_operate" set to true and the
            // selected filter index.
            case R.id.action_done:
                Intent intent = new Intent();
                intent.setData(this.imageUri);
                intent.putExtra("extra_path", this.filePath);
                intent.putExtra("extra_operate", true);
                intent.putExtra("extra_duration", this.duration);

                setResult(RESULT_OK, intent);

                String path = filePath;
                if(URLUtil.isFileUrl(filePath)){
                    URI uri = URI.create(filePath);
                    File file = new File(uri);
                    path = file.getAbsolutePath();
                }
                // Writes the filtered bitmap if present, otherwise the loaded one, to the path
                // from "extra_path".
                if(this.currentFilter.getBitmap() != null)
                    ImageUtil.saveBitMaptoFile(this.currentFilter.getBitmap(), path);
                else
                    ImageUtil.saveBitMaptoFile(this.bitmap, path);

                // Runs ShowResultRunnable 200 ms later on this thread's looper.
                new Handler().postDelayed(new ShowResultRunnable(this),200);
                returnresult = true;
                break;
            default:
                returnresult = super.onOptionsItemSelected(item);
                break;
        }
        return returnresult;
    }
}
