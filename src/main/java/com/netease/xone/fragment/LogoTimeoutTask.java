package com.netease.xone.fragment;

/**
 * Runs 20 s after a recommendation request. If requestId is still set, it passes the listener a
 * config result of 0 and null for that id.
 */
class LogoTimeoutTask implements Runnable
{
    ToutiaoFragment owner;

    public LogoTimeoutTask(ToutiaoFragment owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if (owner.requestId != -1)
        {
            if (owner.dataListener != null)
            {
                owner.dataListener.onConfigResult(owner.requestId, 0, null);
            }
            // Clears requestId so that a late response for the timed-out request is not accepted.
            owner.requestId = -1;
        }

    }
}
