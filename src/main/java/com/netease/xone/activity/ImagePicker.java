/*
 * Static helpers that build system intents to choose or capture a picture and start them from a
 * fragment.
 */
package com.netease.xone.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Starts the system's picture choosers for a fragment; the result comes back to the fragment's
 * onActivityResult under the request code.
 */
public class ImagePicker {

    /** A picture from the gallery: the result's data is its URI. */
    public static void pickImage(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image MIME type is accepted, so the chooser offers every app that can supply a
        // picture.
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /** A photo from the camera, written to path. */
    public static void takePhoto(Fragment fragment, String path, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full picture to this file URI. With EXTRA_OUTPUT set the result
        // need not carry the image, so the caller reads the picture from path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        fragment.startActivityForResult(intent, requestCode);
    }
}
