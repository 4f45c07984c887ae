/*
 * Binds a two-sided PK to its view, with item 0 of the list as the blue side and item 1 as the red
 * side. While the PK is open and neither item is selected, both support areas are clickable and
 * carry vote listeners. Those listeners send a request, set requestId and open the progress dialog
 * through showDialog. PkVoteCallback clears requestId and dismisses the dialog when the matching
 * response arrives. Once the PK is finished or a side is selected, both areas show checked
 * drawables and stop taking clicks, and a win image marks the side with more votes.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.CustomDialog;
import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppPk;
import protocol.meta.AppPkItem;

public class PkItemRenderer implements IRenderInfoBase{

    private static final String TAG = PkItemRenderer.class.getSimpleName();


    /**
     * Package-private so the vote listeners can take a Context from it.
     */
    View root;
    private TextView blueTitle;
    private TextView blueContent;
    private TextView blueCount;
    private TextView blueButton;
    private ImageView blueWinImage;
    private TextView redTitle;
    private TextView redContent;
    private TextView redCount;
    private TextView redButton;
    private ImageView redWinImage;
    private boolean compact = false;
    /**
     * Original backgrounds from the layout, kept so that an open PK can restore them after the
     * same view was bound as finished.
     */
    private Drawable blueSupportBackground;
    private Drawable redSupportBackground;

    /**
     * Progress dialog shown while a vote request is pending; at most one is referenced at a time.
     */
    private CustomDialog dialog;
    /**
     * Id of the pending vote request, or -1 when there is none; the vote listeners send nothing
     * while it is not -1.
     */
    int requestId = -1;
    /**
     * One callback instance per renderer, so the same object is added to and removed from
     * NetworkService.
     */
    ResponseDispatcher callback = new PkVoteCallback(this);

    public PkItemRenderer(View parentView) {
        root = parentView;
        blueTitle = (TextView) parentView.findViewById(R.id.blue_title);
        blueContent = (TextView) parentView.findViewById(R.id.blue_content);
        blueCount = (TextView) parentView.findViewById(R.id.blue_count);
        blueButton = (TextView) parentView.findViewById(R.id.blue);
        blueWinImage = (ImageView) parentView.findViewById(R.id.blue_win);

        redTitle = (TextView) parentView.findViewById(R.id.red_title);
        redContent = (TextView) parentView.findViewById(R.id.red_content);
        redCount = (TextView) parentView.findViewById(R.id.red_count);
        redButton = (TextView) parentView.findViewById(R.id.red);
        redWinImage = (ImageView) parentView.findViewById(R.id.red_win);
        blueSupportBackground = parentView.findViewById(R.id.pk_support_blue).getBackground();
        redSupportBackground = parentView.findViewById(R.id.pk_support_red).getBackground();


    }

    final void dismissDialog() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    void showDialog(Context context) {
        // Any previous dialog is dismissed first, so a second call does not leave an unreferenced
        // dialog on screen.
        dismissDialog();
        String loginText = XoneApp.getInstance().getResources().getString(R.string.info_pk_msg);
        dialog = new CustomDialog(context, loginText, null);
        dialog.show();
    }

    public void bindPk(Context context, AppPk info, String infoId) {

        // At least two items are required; otherwise the method returns and the views keep
        // whatever they showed before.
        if(info == null || info.getItemList() == null || info.getItemList().size() < 2){
            return;

        }

        blueButton.setText(R.string.into_pk_support_blue);
        redButton.setText(R.string.into_pk_support_red);

        // finised also becomes true below when the user has already supported a side, so the rest
        // of the method shows the results layout in both cases.
        boolean finised = info.getFinished();

        if(!finised){
            if (info.getItemList().get(0).getSelected()) {
                blueButton.setText(R.string.into_pk_supported_blue);
                redButton.setText(R.string.into_pk_red_tip);
                finised = true;
            } else if (info.getItemList().get(1).getSelected()) {
                blueButton.setText(R.string.into_pk_blue_tip);
                redButton.setText(R.string.into_pk_supported_red);
                finised = true;
            }
        }else{
            blueButton.setText(R.string.into_pk_blue_tip);
            redButton.setText(R.string.into_pk_red_tip);
        }



        if (finised) {
            int item_name_color = ResourceManager.getInstance(null).getColor(R.color.source_theme_name);
            blueButton.setTextColor(item_name_color);
            redButton.setTextColor(item_name_color);
            int blue_count_color = ResourceManager.getInstance(null).getColor(R.color.blue_pk_finish);
            blueCount.setTextColor(blue_count_color);
            int red_count_color = ResourceManager.getInstance(null).getColor(R.color.red_pk_finish);
            redCount.setTextColor(red_count_color);

            Drawable d = ResourceManager.getInstance(null).getDrawable(R.drawable.btn_pk_blue_check);
            root.findViewById(R.id.pk_support_blue).setBackgroundDrawable(d);
            d = ResourceManager.getInstance(null).getDrawable(R.drawable.btn_pk_red_check);
            root.findViewById(R.id.pk_support_red).setBackgroundDrawable(d);

            // Both areas are marked selected and made unclickable; listeners from an earlier open
            // binding stay attached but receive no clicks.
            root.findViewById(R.id.pk_support_blue).setSelected(true);
            root.findViewById(R.id.pk_support_red).setSelected(true);

            root.findViewById(R.id.pk_support_blue).setClickable(false);
            root.findViewById(R.id.pk_support_red).setClickable(false);

            if (blueWinImage != null){
                blueWinImage.setVisibility(View.GONE);
            }
            if (redWinImage != null){
                redWinImage.setVisibility(View.GONE);
            }
            // Example: counts 5 and 3 show the blue win image, counts 3 and 5 show the red one,
            // and a tie shows neither.
            if (info.getItemList().get(0).getCount() > info.getItemList().get(1).getCount()){
                if (blueWinImage != null){
                    blueWinImage.setVisibility(View.VISIBLE);
                }
            }else if(info.getItemList().get(0).getCount() < info.getItemList().get(1).getCount()){
                if (redWinImage != null){
                    redWinImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            int item_name_color = ResourceManager.getInstance(null).getColor(R.color.white);
            blueButton.setTextColor(item_name_color);
            redButton.setTextColor(item_name_color);
            int blue_count_color = ResourceManager.getInstance(null).getColor(R.color.blue_pk);
            blueCount.setTextColor(blue_count_color);
            int red_count_color = ResourceManager.getInstance(null).getColor(R.color.red_pk);
            redCount.setTextColor(red_count_color);

            // Restores the layout's original backgrounds, which the finished branch may have
            // replaced on this reused view.
            root.findViewById(R.id.pk_support_blue).setBackgroundDrawable(blueSupportBackground);
            root.findViewById(R.id.pk_support_red).setBackgroundDrawable(redSupportBackground);
            root.findViewById(R.id.pk_support_blue).setSelected(false);
            root.findViewById(R.id.pk_support_red).setSelected(false);

            // Setting a click listener also makes each area clickable again after a finished
            // binding turned that off.
            root.findViewById(R.id.pk_support_blue).setOnClickListener(
                    new PkBlueVoteListener(this, infoId, info));
            root.findViewById(R.id.pk_support_red).setOnClickListener(
                    new PkRedVoteListener(this, infoId, info));
            if (blueWinImage != null){
                blueWinImage.setVisibility(View.GONE);
            }
            if (redWinImage != null){
                redWinImage.setVisibility(View.GONE);
            }
        }

        // Compact mode sets both description texts to 12sp in gray_blue.
        if(compact) {
            blueContent.setTextSize(12.0f);
            int color = ResourceManager.getInstance(null).getColor(R.color.gray_blue);
            blueContent.setTextColor(color);
            redContent.setTextSize(12.0f);
            color = ResourceManager.getInstance(null).getColor(R.color.gray_blue);
            redContent.setTextColor(color);
        }

        AppPkItem item = info.getItemList().get(0);
        blueTitle.setText(item.getTitle());
        blueContent.setText(item.getDesc());
        blueCount.setText(String.valueOf(item.getCount()));

        item = info.getItemList().get(1);
        redTitle.setText(item.getTitle());
        redContent.setText(item.getDesc());
        redCount.setText(String.valueOf(item.getCount()));
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public void renderView(Context context, AppInfo item) {
        // Forwards the item's PK and info id; a null PK is caught by the guard in bindPk.
        bindPk(context, item.getPk(), item.getInfoId());
    }

    @Override
    public void renderView(Context context, AppInfoDetail item) {

    }
}
