package com.netease.xone.guess.center;

class GuessCenterRefreshListener implements com.handmark.pulltorefresh.library.aj {

    private final GuessCenterFragment owner;

    GuessCenterRefreshListener(GuessCenterFragment owner) {
        this.owner = owner;
    }

    /**
     * a() sets loadingMore, which makes the callback replace the list. b() restarts at page 1 and
     * appends. c() requests the next page.
     */
    @Override
    public void a() {
        owner.loadingMore = true;
        owner.page = 1;     
        owner.requestData();
    }

    @Override
    public void b() {    
        owner.page = 1;     
        owner.requestData();
    }

    @Override
    public void c() {
        owner.page++;
        owner.requestData();
    }
}
