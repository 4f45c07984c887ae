/*
 * Mutable record that pairs a ToolVO with its download state, progress and unpacked path. It also
 * has static helpers that build fresh items from a tool list and test whether a list already holds
 * a tool by toolId. Each of the three state methods just assigns one state code, and nothing
 * checks which transitions are allowed.
 */
package com.netease.xone.dataMgr;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.ToolVO;

/**
 * A tool as the user has it: the tool's description and its download task (stored by
 * DownloadTaskDao). state is one of DownloadTaskDao's states: 101 downloading, 103 paused, 100
 * downloaded and ready, 102 known but not downloaded.
 */
public class ToolItem {
    public String account;
    public String userId;
    /** The tool's id, which keys its download task. */
    public String toolId;
    public String version;
    public ToolVO toolVO;
    /** The newer version waiting to be downloaded, or null. */
    public ToolVO updateTool;
    public int state;
    public int progress;
    /** Where the downloaded package was unpacked. */
    public String localPath;
    public boolean hasUpdate;

    public ToolItem() {
    }

    /** A not yet downloaded item of the tool. */
    public ToolItem(ToolVO vo) {
        toolVO = vo;
        // vo must not be null; its toolId and version are read once here and are not refreshed
        // from toolVO later.
        toolId = vo.toolId;
        version = vo.version;
        state = 102;
    }

    public void pause() {
        state = 103;
    }

    /** Ready to use (a tool that needs no package, once added). */
    public void resume() {
        state = 100;
    }

    /**
     * Downloading: every caller marks a task so just before its package is requested, and the lists start
     * their progress listeners on tasks in this state (HomeFragment2.startDownload is this and a refresh).
     */
    public void finish() {
        state = 101;
    }

    /** One not yet downloaded item per tool, in order. */
    public static ArrayList<ToolItem> fromList(List<ToolVO> tools) {
        // A null list yields an empty list, never null.
        ArrayList<ToolItem> items = new ArrayList<ToolItem>();
        if (tools != null) {
            for (ToolVO vo : tools) {
                items.add(new ToolItem(vo));
            }
        }
        return items;
    }

    /** Whether the list holds an item of the same tool. */
    public static boolean containsTool(ToolItem item, List<ToolItem> list) {
        // Items match by toolId alone, so another version of the same tool counts as contained. A
        // null item, a null toolId or a null list gives false.
        if (item != null && item.toolId != null && list != null) {
            for (ToolItem other : list) {
                if (item.toolId.equals(other.toolId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
