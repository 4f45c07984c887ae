/*
 * Builds the tip from a new MemoryMonitor each call, so the figures are read fresh after the
 * optimize tool has run.
 */
package com.netease.x3.gametutorials.service;

import android.content.Context;

import com.netease.xone.xym.R;

import app.BaseApplication;

/**
 * The tip the toolbox shows after the optimize tool: the memory the game can have now.
 */
public class TipsProvider {
    private static final TipsProvider instance = new TipsProvider();

    public static TipsProvider getInstance() {
        return instance;
    }

    private TipsProvider() {
    }

    public String getTip() {
        Context context = BaseApplication.getInstance();
        MemoryInfoProvider memory = new MemoryMonitor(context);
        // kB to MB with integer division: 524288 kB gives 512. Anything under 1024 kB gives 0 and
        // falls through to the second tip.
        long freeMb = memory.getFreeMemory() / 1024;
        if (freeMb > 0) {
            return context.getString(R.string.memory_optimize_tips1, freeMb, memory.getTotalMemory() / 1024);
        }
        return context.getString(R.string.memory_optimize_tips2);
    }
}
