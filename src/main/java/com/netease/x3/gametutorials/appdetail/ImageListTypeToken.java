/*
 * Subclassing TypeToken keeps the List<AppImage> type at runtime, so Gson can parse the image JSON
 * into AppImage elements.
 */
package com.netease.x3.gametutorials.appdetail;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.AppImage;

class ImageListTypeToken extends TypeToken<List<AppImage>> {
    private final ImageBrowserFragment imageBrowserFragment;

    ImageListTypeToken(ImageBrowserFragment imageBrowserFragment) {
        this.imageBrowserFragment = imageBrowserFragment;
    }
}
