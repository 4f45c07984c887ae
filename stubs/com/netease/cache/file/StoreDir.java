// Stand-in for NetEase's cache library (com.netease.cache.file.StoreDir): a folder of the file cache.
package com.netease.cache.file;

import java.io.File;

public class StoreDir {
    final File dir;

    public StoreDir(String path) {
        dir = new File(path);
    }
}
