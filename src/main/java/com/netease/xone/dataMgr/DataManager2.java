/*
 * Drives one send from the discuss screen over repeated run() calls. Each call looks at the first
 * audio and the first image of the AppInfo and starts at most one upload, for whichever result
 * field is still empty, then returns until that field is set. Once neither upload is outstanding,
 * it builds a DiscussMedia and posts it according to infoType. The task ids, the result fields and
 * pendingIds are state shared between run() and the listener that the constructor registers with
 * NetworkService; the toast helpers let that listener report outcomes.
 */
package com.netease.xone.dataMgr;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

import app.BaseApplication;
import protocol.NetworkService;
import protocol.meta.AppInfo;
import protocol.request.DiscussMedia;
import protocol.request.ImageUploadRequest;

/**
 * Sends a discussion, comment or forward written on the discuss screen (infoType 110, 111, 112):
 * first uploads its voice record and its picture, each once, then posts the text with their URLs.
 * Each run() does the next step; DiscussSendListener calls it again when an upload is done.
 */
public class DataManager2 implements Runnable {
    final AppInfo discussInfo;
    final String discussId;
    /**
     * -1 means no upload has been requested yet. Storing the request id here keeps a repeated
     * run() from sending a second upload while the first is still pending.
     */
    int audioTaskId = -1;
    int contentTaskId = -1;
    /** The voice record's URL once uploaded. */
    String audioPath;
    /** The picture's URL once uploaded. */
    String contentText;
    DataType uploadType;
    /** Ids of the posts sent and not yet answered. */
    final Set<Integer> pendingIds = new HashSet<Integer>();

    public DataManager2(AppInfo info, String discussId) {
        this.discussInfo = info;
        this.discussId = discussId;
        NetworkService.getInstance().addListener(new DiscussSendListener(this));
    }

    private static String localAudio(AppInfo info) {
        // Only the first entry counts. A null or empty list gives null, which run() reads as
        // nothing to upload.
        return info.audios == null || info.audios.isEmpty() ? null : info.audios.get(0).url;
    }

    private static String localImage(AppInfo info) {
        return info.images == null || info.images.isEmpty() ? null : info.images.get(0).url;
    }

    @Override
    public void run() {
        NetworkService service = NetworkService.getInstance();
        String audio = localAudio(discussInfo);
        String image = localImage(discussInfo);
        // Audio goes first. While its URL is unknown, run() returns here even if an image is
        // waiting, so the image upload starts only on a later call.
        if (audio != null && audioPath == null) {
            if (audioTaskId == -1) {
                DiscussMedia media = new DiscussMedia();
                // Type 2 is used for the audio upload and type 1 for the image upload below.
                media.type = 2;
                media.path = audio;
                audioTaskId = service.requestImageUpload(media);
            }
            return;
        }
        if (image != null && contentText == null) {
            if (contentTaskId == -1) {
                DiscussMedia media = new DiscussMedia();
                media.type = 1;
                media.path = image;
                // The image goes through the MODE_LONG_SIDE upload variant, while the audio uses
                // the plain one.
                contentTaskId = service.requestImageUploadWithType(media, ImageUploadRequest.MODE_LONG_SIDE);
            }
            return;
        }
        DiscussMedia media = new DiscussMedia();
        media.mediaUrl = audioPath;
        // Without audio, duration is 0 and mediaUrl stays null.
        media.duration = discussInfo.audios == null || discussInfo.audios.isEmpty() ? 0
                : discussInfo.audios.get(0).duration;
        String text = discussInfo.digest == null ? "" : discussInfo.digest;
        String target = discussInfo.info == null ? null : discussInfo.info.infoId;
        media.infoId = target;
        media.flag = Boolean.TRUE.equals(discussInfo.praiseFlag) ? 1 : 0;
        int id;
        // A null infoType is treated as 110, so it and any value other than 111 or 112 post a new
        // discussion that carries contentText. Cases 111 and 112 send the text and media to the
        // target info, with no picture. For example, infoType 111 with target "abc" calls
        // requestAddComment("abc", digest, media).
        switch (discussInfo.infoType == null ? 110 : discussInfo.infoType) {
        case 111:
            id = service.requestAddComment(target, text, media);
            break;
        case 112:
            id = service.requestInfoComment(target, text, media);
            break;
        default:
            id = service.requestDiscuss(text, contentText, media);
            break;
        }
        // The id is kept so its answer can be matched. Ids from several sends accumulate here
        // rather than replacing one another.
        pendingIds.add(id);
    }

    void showFailMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    void showErrorToast(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    void showSuccessToast(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
