/*
 * Gson type token for reading a JSON array into a List of AppImage, keeping a reference to the
 * fragment that created it.
 */
package com.netease.xone.gallery.detail;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.AppImage;

class AppImageListType extends TypeToken<List<AppImage>> {
    final GalleryDetailFragment fragment;
    AppImageListType(GalleryDetailFragment frag) {
        fragment = frag;
    }
}
