/*
 * Starts the activity that supplies a new avatar, tagging it with one of EditProfileFragment's
 * request codes so the fragment's result handler knows which source answered. Any index other than
 * 0 or 1 does nothing.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import app.util.AppEnvironment;

/**
 * The avatar source choice: 0 picks a picture from the album, 1 takes a photo into the file that
 * onActivityResult reads back (AppEnvironment.getFilePath(1, RANDOM_CHARS)).
 */
class AvatarSourceClickListener implements DialogInterface.OnClickListener {
    final EditProfileFragment fragment;

    AvatarSourceClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            fragment.startActivityForResult(intent, EditProfileFragment.GET_PICTURE_FROM_GALLERY);
        } else if (which == 1) {
            File photo = new File(AppEnvironment.getFilePath(1, EditProfileFragment.RANDOM_CHARS));
            // The camera app writes into this path, so its folder is created first; mkdirs simply
            // returns false if the folder already exists.
            photo.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera writes the full-size photo into the file instead
            // of returning it in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            fragment.startActivityForResult(intent, EditProfileFragment.GET_PICTURE_FROM_TAKE_PICTURE);
        }
    }
}
