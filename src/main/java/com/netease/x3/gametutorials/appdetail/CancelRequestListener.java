/*
 * Cancels the newest pending network transaction of an InfoDetailFragment and takes its id off the
 * fragment's requestIds, so at least one id must be pending.
 */
package com.netease.x3.gametutorials.appdetail;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class CancelRequestListener implements CancelListener
{
    final InfoDetailFragment fragment;

    CancelRequestListener(InfoDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCancel()
    {
        NetworkService.getInstance().cancelTransaction((Integer)fragment.requestIds.removeLast());
    }
}
