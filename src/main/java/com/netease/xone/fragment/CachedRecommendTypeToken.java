/*
 * Gson type token for List<HeadRecommend>, used by SplashListener to parse the recommend list
 * cached in preferences.
 */
package com.netease.xone.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.HeadRecommend;

class CachedRecommendTypeToken extends TypeToken<List<HeadRecommend>> {
    final SplashListener owner;

    CachedRecommendTypeToken(SplashListener owner) {
        super();
        this.owner = owner;
    }

}
