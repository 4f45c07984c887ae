/*
 * A card editor screen where the user chooses a photo from the camera or the gallery, picks one of
 * three templates and edits the card's name, description and numbers on the card view. A photo
 * comes back through onActivityResult, is decoded at the photo button's size and at the card's
 * size by loadPhoto, and the done button becomes usable. The first done press asks for
 * confirmation. Then finishEditing saves the rendered card to the gallery and locks the screen.
 * After that, the same button opens a share dialog whose items send the saved image through
 * ShareClickListener. Card fields, template, photo path and done-button state survive recreation
 * through the instance-state Bundle.
 */
package com.netease.xone.fragment;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.analytics.TrackEvents;
import com.netease.framework.b.AlertHelper;
import com.netease.image.util.ImageUtil;
import com.netease.mobidroid.DATracker;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityShare;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.activity.ImagePicker;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.WeChatShareHelper;
import com.netease.xone.widget.diyCard.X2CardView;
import com.netease.xone.xym.R;
import app.data.account.UserAccountManager;
import app.util.AppEnvironment;

import java.io.File;
import java.io.IOException;

public class DiyCardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys written by onSaveInstanceState and read back by restoreState; both sides must
     * use the same key for each value.
     */
    private static final String KEY_BLUE       = "_key_blue";
    private static final String KEY_BLOOD      = "_key_blood";
    private static final String KEY_ATTACK     = "_key_attack";
    private static final String KEY_NAME       = "_key_name";
    private static final String KEY_DESC       = "_key_desc";
    private static final String KEY_TEMP       = "_key_temp";
    private static final String KEY_ENABLE     = "_key_enable";
    private static final String KEY_PHOTO      = "_key_photo";
    
    private static final int REQUEST_CAMERA  = 01;
    private static final int REQUEST_GALLERY = 02;
    
    /**
     * Fixed name, so each camera capture overwrites the previous temporary file in the app cache
     * directory.
     */
    private static final String TEMP_PHOTO_FILE_NAME = "card_marker_tmp.jpg";
    
    X2CardView           cardView;
    ImageView            photoButton;
    private Button       doneButton;
    private Button       templateButton;
    
    private FrameLayout       photoButtonFrame;
    private LinearLayout      templateButtonFrame;
    private TextView          hintText;
    
    LinearLayout         templateChooser;
    private LinearLayout      suicongTemplate;
    private LinearLayout      wuqiTemplate;
    private LinearLayout      fashuTemplate;
    /**
     * Held so that share handlers, including ShareClickListener, can dismiss the dialog; they
     * reset it to null afterwards.
     */
    AlertDialog          shareDialog;
    /**
     * 0, 1 or 2, matching the suicong, wuqi and fashu template rows in onClick and
     * updateTemplateSelection.
     */
    private int          templateIndex = 0;
    /**
     * Decoded at the photo button's size and shown on the button; recycled whenever a new photo
     * replaces it.
     */
    private Bitmap       thumbnailBitmap = null;
    /**
     * Decoded at the card view's size and handed to the card; CardTapListener reads it to tell
     * whether a photo has been chosen yet.
     */
    Bitmap               cardBitmap = null;
    /**
     * Source of the current photo; set before the camera is launched or when a gallery image
     * resolves to a path, and saved across recreation.
     */
    File                 photoFile = null;
    ShareType            shareType;
    /**
     * Once true, the done button skips the confirmation dialog and saves straight away.
     */
    boolean              saveConfirmed = false;
    /**
     * Gallery path of the last saved card image; shareCard and shareToWechat send this file, and
     * it stays empty until a save succeeds.
     */
    private String          savedPhotoPath = "";
    /**
     * True after the card has been saved; it turns the done button into a share button and makes
     * back/up return to editing.
     */
    private boolean         editingDone = false;
    
    /**
     * Decodes the image at filePath downsampled to roughly width x height, then rotates it upright
     * according to its EXIF orientation. It first reads the orientation, then decodes only the
     * bounds, then decodes the pixels with a sample size, and finally rotates.
     */
    private Bitmap loadScaledBitmap(String filePath, int width, int height) {
        int degree = 0;
        
        /* Checking image orientation */
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotation values set a degree; any other EXIF orientation leaves the
            // image unrotated.
            switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                degree = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Reads only the image dimensions into opt, without allocating pixels, so the sample size
        // can be chosen before the real decode.
        opt.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opt);
        
        int outWidth = opt.outWidth;
        int outHeight = opt.outHeight;
        // For a quarter-turn image, the stored width becomes the displayed height, so the
        // dimensions are swapped before they are compared with the target box.
        if (degree == 90 || degree == 270) {
            outWidth = opt.outHeight;
            outHeight = opt.outWidth;
        }
        
        // Uses the smaller of the two ratios so that neither side is shrunk below the target. For
        // example, a 4000x3000 file rotated 90 degrees counts as 3000x4000; against a 300x400
        // target that gives min(10, 10) = 10.
        int scale = Math.min(outWidth / width, outHeight / height);
        
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = scale;
        opt.inPurgeable = true;
        bitmap = BitmapFactory.decodeFile(filePath, opt);
        // Rotation runs after downsampling, so only the smaller bitmap is rotated.
        if (degree > 0) {
            bitmap = ImageUtil.rotateBitmap(bitmap, degree);
        }
        
        return bitmap;
    }
    
    /**
     * Turns a camera or gallery result into a file path and loads it. A camera result uses
     * photoFile, which onContextItemSelected set before launching. A gallery result is resolved
     * from its URI. Cancelled results and unresolved URIs leave path null, so nothing is loaded.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        String path = null;
        // -1 is Activity.RESULT_OK.
        if (requestCode == REQUEST_CAMERA && resultCode == -1) {
            path = photoFile.getAbsolutePath();
        } else if (requestCode == REQUEST_GALLERY && resultCode == -1) {
            if (data != null) {
                Uri uri = data.getData();
                String scheme = uri.getScheme();
                String authority = uri.getAuthority();
                
                if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                    // Looks up the DATA column of the media row. photoFile is updated too, so the
                    // chosen path is saved on recreation.
                    if (authority.equals("media")) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                            cursor.close();
                            photoFile = new File(path);
                        }
                    } else {
                        showToast("请选择本地相册图片");
                    }
                } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                    path = uri.getPath();
                    photoFile = new File(path);
                }
            }
        }
        if (path != null) {
            loadPhoto(path);
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Inserts the bitmap into the system image store, looks up the file path of the new row,
     * stores it in savedPhotoPath for sharing, asks the media scanner to index it and shows the
     * path in a toast. Any exception is only printed, which leaves savedPhotoPath unchanged.
     */
    private void saveImageToGallery(Bitmap bitmap) {
        try {
            long time = System.currentTimeMillis();
            String insertUrl = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "card_" + time + ".png", "");
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // insertImage returns the new row's URI as a string; querying its DATA column gives
            // the file path on disk.
            Cursor cursor = getActivity().managedQuery(Uri.parse(insertUrl), filePathColumn, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            savedPhotoPath = cursor.getString(columnIndex);
            
            MediaScannerConnection.scanFile(getActivity(), new String[] {savedPhotoPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            
            Toast.makeText(getActivity(), getString(R.string.tip_save_photo_to, savedPhotoPath), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the card and fields from a saved Bundle, or with zeros, empty text and template 0 when
     * bundle is null, as on first creation. Must run after bindViews, since it writes to the bound
     * views.
     */
    private void restoreState(final Bundle bundle) {
        cardView.setAttack(bundle != null ? bundle.getInt(KEY_ATTACK) : 0);
        cardView.setBlood(bundle != null ? bundle.getInt(KEY_BLOOD) : 0);
        cardView.setBlue(bundle != null ? bundle.getInt(KEY_BLUE) : 0);
        cardView.setName(bundle != null ? bundle.getString(KEY_NAME) : "");
        cardView.setDesc(bundle != null ? bundle.getString(KEY_DESC) : "");
        
        templateIndex = bundle != null ? bundle.getInt(KEY_TEMP) : 0;
        // onSaveInstanceState stores the done button's enabled state under this key, and it is
        // read back here as saveConfirmed.
        saveConfirmed = bundle != null ? bundle.getBoolean(KEY_ENABLE) : false;
        cardView.setTemplate(templateIndex);
        
        String selectedPhoto = bundle != null ? bundle.getString(KEY_PHOTO) : null;
        // The done button stays disabled until a photo exists; loadPhoto enables it.
        doneButton.setEnabled(selectedPhoto != null);
        if (selectedPhoto != null) {
            photoFile = new File(selectedPhoto);
            // The views have no size yet, so the photo is loaded after the first layout
            cardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    cardView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    loadPhoto(photoFile.getAbsolutePath());
                }
            });
        }
    }
    
    private void bindViews(View view) {
        cardView = (X2CardView) view.findViewById(R.id.card);
        photoButton = (ImageView) view.findViewById(R.id.btn_photo);
        doneButton = (Button) view.findViewById(R.id.btn_done);
        templateButton = (Button) view.findViewById(R.id.btn_template);
        templateChooser = (LinearLayout) view.findViewById(R.id.template_chooser);
        suicongTemplate = (LinearLayout) view.findViewById(R.id.template_suicong);
        wuqiTemplate = (LinearLayout) view.findViewById(R.id.template_wuqi);
        fashuTemplate = (LinearLayout) view.findViewById(R.id.template_fashu);
        photoButtonFrame = (FrameLayout) view.findViewById(R.id.frame_btn_photo);
        templateButtonFrame = (LinearLayout) view.findViewById(R.id.frame_btn_template);
        hintText = (TextView) view.findViewById(R.id.textView1);
    }
    
    /**
     * Opens the account binding screen for the chosen share target; a null type does nothing.
     */
    void bindWeibo(final ShareType type) {
        if (type != null) {
            ActivityWBBind.start(this, type.value());
        }
    }
    
    /**
     * Shows the photo at path both on the photo button and on the card, each decoded to fit its
     * own view. Both views need a measured size, which is why restoreState waits for layout before
     * calling this.
     */
    private void loadPhoto(final String path) {
        // Frees the previous bitmap before the field is overwritten; the view is given the new
        // bitmap right after.
        if (thumbnailBitmap != null) {
            thumbnailBitmap.recycle();
        }
        thumbnailBitmap = loadScaledBitmap(path, photoButton.getWidth(), photoButton.getHeight());
        photoButton.setImageBitmap(thumbnailBitmap);
        if (cardBitmap != null) {
            cardBitmap.recycle();
        }
        cardBitmap = loadScaledBitmap(path, cardView.getWidth(), cardView.getHeight());
        cardView.setPhoto(cardBitmap);
        doneButton.setEnabled(true);
    }
    
    /**
     * Back/up from the saved, share-ready state returns to editing. From editing, it closes the
     * activity.
     */
    @Override
    protected void handleHomeUp() {
        if (editingDone) {
            editingDone = false;
            setEditMode(true);
        } else {
            getActivity().finish();
        }
    }
    
    /**
     * Wires the four share items in the dialog view. Each gets its index as tag and a listener
     * that dispatches on the view id.
     */
    private void setupShareButtons(final View view) {
        // The current account value is what ShareClickListener uses to look up stored share
        // bindings.
        String shareUrl = UserAccountManager.getInstance().getCurrentAccount();
        
        int[] ids = {
            R.id.share_wx,
            R.id.share_qqmblog,
            R.id.share_wxcircle,
            R.id.share_sina,
        };
        for (int i = 0; i < ids.length; i++) {
            TextView shareItem = (TextView) view.findViewById(ids[i]);
            shareItem.setTag(i);
            shareItem.setOnClickListener(new ShareClickListener(this, shareUrl));
        }
    }
    
    /**
     * Builds the share message from the card's name and description, each wrapped in quotes, plus
     * a download URL chosen by app variant.
     */
    public String buildShareText() {
        String name = cardView.getName();
        String desc = cardView.getDesc();
        String shareUrl = AppEnvironment.isHsVersion() ? getString(R.string.share_diycard_url_hs) : getString(R.string.share_diycard_url);
        
        String namestring = "";
        String descstring = "";
        // A missing or placeholder name drops both name and description. The description is
        // included only with a real name. For example, name Foo with a placeholder description
        // gives namestring "“Foo”" and descstring "".
        if (TextUtils.isEmpty(name) || name.equals(getString(R.string.null_name))) {
        } else {
            if (TextUtils.isEmpty(desc) || desc.equals(getString(R.string.null_desc))) {
                namestring = "“" + name + "”";
            } else {
                namestring = "“" + name + "”";
                descstring = "“" + desc + "”";
            }
        }
        return getString(R.string.share_diycard_content, namestring, descstring, shareUrl);
    }
    
    /**
     * Inflates the share layout, wires its items and keeps the dialog in shareDialog so handlers
     * can close it.
     */
    public void showShareDialog() {
        View view = View.inflate(getActivity(), R.layout.view_share_card_diy, null);
        setupShareButtons(view);
        shareDialog = AlertHelper.showDialogWithViewAndPositive(getActivity(), 0, R.string.detail_share_title, -1, -1, view, -1, null);
    }
    
    /**
     * Shares the saved gallery image and the built text through the share activity for the given
     * target.
     */
    void shareCard(final ShareType type) {
        ActivityShare.launchFromFragmentWithImage(this, type.value(), buildShareText(), savedPhotoPath);
    }
    
    /**
     * Sends the saved image to WeChat, to the moments feed when friend is true and to a chat
     * otherwise. The dialog is closed and a tracking event is recorded in every case. With no
     * saved image the share is skipped and recorded as failed.
     */
    final void shareToWechat(final boolean friend) {
        String imagePath = savedPhotoPath;
        boolean ret = false;
        if (!TextUtils.isEmpty(imagePath)) {
            ret = WeChatShareHelper.getInstance().shareImage(imagePath, friend);
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        // The tracking label names the channel (chat or moments) and the outcome reported by
        // shareImage.
        if (ret) {
            if (friend) {
                DATracker.getInstance().trackEvent(
                        TrackEvents.trackingEvent52,
                        0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                        getString(R.string.detail_share_wechat_circle),
                        getString(R.string.sucess));
            } else {
                DATracker.getInstance().trackEvent(
                        TrackEvents.trackingEvent52,
                        0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                        getString(R.string.detail_share_wechat),
                        getString(R.string.sucess));
            }
        } else {
            if (friend) {
                DATracker.getInstance().trackEvent(
                        TrackEvents.trackingEvent52,
                        0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                        getString(R.string.detail_share_wechat_circle),
                        getString(R.string.failed));
            } else {
                DATracker.getInstance().trackEvent(
                        TrackEvents.trackingEvent52,
                        0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                        getString(R.string.detail_share_wechat),
                        getString(R.string.failed));
            }
        }
    }
    
    /**
     * The fragment handles button and template clicks itself; card taps go to separate listener
     * objects.
     */
    private void setListeners() {
        photoButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        templateButton.setOnClickListener(this);
        fashuTemplate.setOnClickListener(this);
        suicongTemplate.setOnClickListener(this);
        wuqiTemplate.setOnClickListener(this);
        cardView.setOnSingleTapListener(new CardSingleTapListener(this));
        cardView.setOnCardTapListener(new CardTapListener(this));
    }
    
    /**
     * Saves the rendered card, then locks editing and marks the card as done so the next done
     * press shares it.
     */
    final void finishEditing() {
        saveImageToGallery(cardView.getCardBitmap());
        setEditMode(false);
        editingDone = true;
    }
    
    /**
     * Clears all three template rows and then selects the one for templateIndex; an index outside
     * 0 to 2 leaves none selected.
     */
    private void updateTemplateSelection() {
        suicongTemplate.setSelected(false);
        wuqiTemplate.setSelected(false);
        fashuTemplate.setSelected(false);
        if (templateIndex == 0) {
            suicongTemplate.setSelected(true);
        } else if (templateIndex == 1) {
            wuqiTemplate.setSelected(true);
        } else if (templateIndex == 2) {
            fashuTemplate.setSelected(true);
        }
    }
    
    /**
     * The template button's selected state doubles as the chooser-open flag that onClick and
     * hideChooserIfTouchOutside test.
     */
    private void showTemplateChooser() {
        templateChooser.setVisibility(View.VISIBLE);
        templateButton.setSelected(true);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.selector_appear);
        templateChooser.startAnimation(animation);
    }
    
    /**
     * The flag is cleared at once, but the chooser is hidden only when the animation ends, so the
     * disappearing animation can still be seen.
     */
    private void hideTemplateChooser() {
        templateButton.setSelected(false);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.selector_disappear);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                templateChooser.setVisibility(View.INVISIBLE);
            }
        });
        templateChooser.startAnimation(animation);
    }
    
    /**
     * Closes an open template chooser when a touch lands outside both the chooser and the template
     * button. Each bounds rectangle is its window location plus its size; for example, a chooser
     * at (0, 800) that is 720x200 covers (0, 800) to (720, 1000).
     */
    public void hideChooserIfTouchOutside(final MotionEvent event) {
        if (templateButton.isSelected()) {
            int[] location = new int[2];
            templateChooser.getLocationInWindow(location);
            int x = templateChooser.getWidth() + location[0];
            int y = templateChooser.getHeight() + location[1];
            RectF listFrame = new RectF(location[0], location[1], x, y);
            
            templateButton.getLocationInWindow(location);
            x = templateButton.getWidth() + location[0];
            y = templateButton.getHeight() + location[1];
            RectF buttonFrame = new RectF(location[0], location[1], x, y);
            
            if (!listFrame.contains(event.getX(), event.getY()) && !buttonFrame.contains(event.getX(), event.getY())) {
                hideTemplateChooser();
            }
        }
    }
    
    /**
     * Back behaves like home/up: it leaves the saved state first, and closes the screen only while
     * editing.
     */
    public void onBackPressed() {
        handleHomeUp();
    }
    
    /**
     * Edit mode shows the photo and template controls and the hint, enables the card and labels
     * the button done. Otherwise those controls are hidden without giving up their space, the card
     * ignores input and the button reads share.
     */
    public void setEditMode(final boolean isEditMode) {
        if (isEditMode) {
            doneButton.setText(R.string.toolbar_done);
            photoButtonFrame.setVisibility(View.VISIBLE);
            templateButtonFrame.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            cardView.setEnabled(true);
        } else {
            doneButton.setText(R.string.toolbar_share);
            photoButtonFrame.setVisibility(View.INVISIBLE);
            templateButtonFrame.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.INVISIBLE);
            cardView.setEnabled(false);
        }
    }
    
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
        case R.id.from_camera: {
            String photoFilePath = XoneApp.getInstance().getCacheDir().toString() + File.separator;
            // The cache directory is created if absent, so the camera app has somewhere to write.
            if (!new File(photoFilePath).exists()) {
                new File(photoFilePath).mkdirs();
            }
            // photoFile is set before launching, because onActivityResult reads it back for a
            // camera result.
            photoFile = new File(photoFilePath, TEMP_PHOTO_FILE_NAME);
            ImagePicker.takePhoto(this, photoFile.getAbsolutePath(), REQUEST_CAMERA);
            break;
        }
        case R.id.from_gallery: {
            ImagePicker.pickImage(this, REQUEST_GALLERY);
            break;
        }
        default:
            break;
        }
        return super.onContextItemSelected(item);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatShareHelper.getInstance().init(getActivity());
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the photo button gets the camera/gallery menu; it is the only view registered for a
        // context menu.
        if (v == photoButton) {
            getActivity().getMenuInflater().inflate(R.menu.select_photo, menu);
        }
    }
    
    /**
     * bindViews must come before restoreState and setListeners, since both read the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.activity_diycard, container, false);
        bindViews(view);
        restoreState(savedInstanceState);
        setListeners();
        registerForContextMenu(photoButton);
        return view;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        WeChatShareHelper.getInstance().init(getActivity());
    }
    
    /**
     * Saves the card's numbers and text, the template index, the done button's enabled state and,
     * when a photo has been chosen, its path.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ATTACK, cardView.getAttack());
        outState.putInt(KEY_BLOOD, cardView.getBlood());
        outState.putInt(KEY_BLUE, cardView.getBlue());
        outState.putString(KEY_DESC, cardView.getDesc());
        outState.putString(KEY_NAME, cardView.getName());
        outState.putInt(KEY_TEMP, templateIndex);
        outState.putBoolean(KEY_ENABLE, doneButton.isEnabled());
        if (photoFile != null) {
            outState.putString(KEY_PHOTO, photoFile.getAbsolutePath());
        }
    }
    
    /**
     * Dispatches clicks for the photo button, the done button, the template toggle and the three
     * template rows.
     */
    @Override
    public void onClick(final View view) {
        if (view == photoButton) {
            photoButton.showContextMenu();
        } else if (view == doneButton) {
            // After a save, the done button opens the share dialog instead of saving again.
            if (editingDone) {
                showShareDialog();
            } else {
                if (saveConfirmed) {
                    finishEditing();
                } else {
                    // Set before the dialog is shown, so even a cancelled confirmation lets the
                    // next press save without asking.
                    saveConfirmed = true;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    dialogBuilder.setTitle(R.string.dialog_title_save_comfirm);
                    dialogBuilder.setMessage(R.string.dialog_message_save_comfirm);
                    dialogBuilder.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            finishEditing();
                        }
                    });
                    dialogBuilder.setNegativeButton(R.string.dialog_button_cancel, null);
                    dialogBuilder.create().show();
                }
            }
        } else if (view == templateButton) {
            // The template button toggles the chooser, and selection is refreshed before it is
            // shown, so the current template appears highlighted.
            if (templateButton.isSelected()) {
                hideTemplateChooser();
            } else {
                updateTemplateSelection();
                showTemplateChooser();
            }
        } else if (view == suicongTemplate) {
            // Picking a template updates the index, the highlight and the card together; the
            // chooser stays open.
            templateIndex = 0;
            updateTemplateSelection();
            cardView.setTemplate(templateIndex);
        } else if (view == wuqiTemplate) {
            templateIndex = 1;
            updateTemplateSelection();
            cardView.setTemplate(templateIndex);
        } else if (view == fashuTemplate) {
            templateIndex = 2;
            updateTemplateSelection();
            cardView.setTemplate(templateIndex);
        }
    }
}
