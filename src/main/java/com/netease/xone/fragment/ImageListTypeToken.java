/*
 * Subclassing TypeToken lets Gson see the generic type List<AppImage> at run time; the stored
 * fragment plays no part in that.
 */
package com.netease.xone.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.AppImage;

/**
 * The type of the image browser's JSON list, for Gson.
 */
class ImageListTypeToken extends TypeToken<List<AppImage>> {
    final ImageBrowserFragment fragment;

    ImageListTypeToken(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
