/*
 * Gson type token for List<AppImage>, so ImagePreviewPopup can serialize a list and keep its
 * element type.
 */
package com.netease.xone.view;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.AppImage;

class AppImageListType extends TypeToken<List<AppImage>> {
    final ImagePreviewPopup owner;

    AppImageListType(ImagePreviewPopup owner) {
        this.owner = owner;
    }
}
