/*
 * Reacts to a version check result for the about screen. When the server reports a version newer
 * than the installed one, it stores that info on the fragment and shows the new-version tip; in
 * any other case the tip is hidden.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;
import protocol.meta.CheckVersionInfo;
import com.netease.xone.guess.share.AppUtils;

class VersionCheckCallback extends ResponseDispatcher {
    final AboutFragment owner;
    
    VersionCheckCallback(final AboutFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public void onCheckVersion(
            final int requestId,
            final CheckVersionInfo vi) {
        // A null result is treated as having no newer version.
        if (vi != null) {
            String version = AppUtils.getAppVersion(owner.getActivity());
            // Versions compare part by part, numerically where both parts are numbers, so "1.10"
            // sorts after "1.9".
            if (AppUtils.compareVersions(version, vi.version) < 0) {
                owner.versionInfo = vi;
                owner.showNewVersionTip(true);
            } else {
                owner.showNewVersionTip(false);
            }
        } else {
            owner.showNewVersionTip(false);
        }
    }
    
    @Override
    public void onCheckVersionError(
            final int requestId,
            final int errorCode,
            final String errorMessage) {
        // Errors are shown only for the request the fragment is tracking, so results from other
        // requests stay silent.
        if (owner.checkVersionId == requestId) {
            owner.showToast(errorMessage);
        }
    }
}
