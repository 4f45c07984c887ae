package com.netease.xone.fragment;

import app.util.AppEnvironment;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.view.SwipeCallback;

/**
 * Swipe handler for the splash root. The gesture starts untouched, and when it ends the splash
 * leaves for the home screen AppEnvironment picks.
 */
class GestureCallback implements SwipeCallback
{
    ToutiaoFragment owner;

    GestureCallback(ToutiaoFragment owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onGestureStart()
    {
        return false;
    }

    @Override
    public boolean onGestureEnd()
    {
        // finish is not immediate, so getActivity still returns the activity for the start call
        // below.
        owner.getActivity().finish();
        if (AppEnvironment.isX2Home())
        {
            ActivityX2Home.start(owner.getActivity());
        }
        else
        {
            ActivityMain.start(owner.getActivity());
        }
        return true;
    }
}
