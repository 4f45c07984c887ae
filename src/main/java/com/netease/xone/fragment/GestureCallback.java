package com.netease.xone.fragment;

import app.util.AppEnvironment;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.view.SwipeCallback;

/**
 * Swipe handler for the splash root. A right swipe is left alone; a left swipe makes the splash
 * leave for the home screen AppEnvironment picks.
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
    public boolean onSwipeRight()
    {
        return false;
    }

    @Override
    public boolean onSwipeLeft()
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
