/*
 * Overrides no reply method: it only keeps the page, and every reply gets ResponseDispatcher's own
 * behaviour.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;

/**
 * The phone-number page's listener; the page sends no request itself, so it handles no reply.
 */
class InputPhoneCallback extends ResponseDispatcher {
    final InputPhoneFragment page;

    InputPhoneCallback(InputPhoneFragment page) {
        this.page = page;
    }
}
