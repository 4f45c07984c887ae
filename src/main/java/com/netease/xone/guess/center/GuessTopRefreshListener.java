package com.netease.xone.guess.center;

class GuessTopRefreshListener implements com.handmark.pulltorefresh.library.aj {

    private final GuessRankListFragment owner;

    GuessTopRefreshListener(GuessRankListFragment owner) {
        this.owner = owner;
    }

    /**
     * a() sets loading so the reply replaces the list. b() restarts at offset 1 and appends. c()
     * asks for the next offset.
     */
    @Override
    public void a() {
        owner.offset = 1;
        owner.loading = true;
        owner.requestRank();
    }

    @Override
    public void b() {
        owner.offset = 1;
        owner.requestRank();
    }

    @Override
    public void c() {
        owner.offset++;
        owner.requestRank();
    }
}
