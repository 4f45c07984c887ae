/*
 * Gson type token for List<HeadRecommend>, used to parse and then store a freshly loaded recommend
 * list.
 */
package com.netease.xone.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.HeadRecommend;

class RecommendTypeToken extends TypeToken<List<HeadRecommend>> {
    final SplashListener owner;

    RecommendTypeToken(SplashListener owener) {
        super();
        this.owner = owener;
    }
};
