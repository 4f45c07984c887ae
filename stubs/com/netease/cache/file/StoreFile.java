// Stand-in for NetEase's cache library (com.netease.cache.file.StoreFile): one file of the file
// cache, which may not have been written yet.
package com.netease.cache.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StoreFile {
    private final File file;

    public StoreFile(StoreDir dir, String name) {
        file = new File(dir.dir, name);
    }

    public String getName() {
        return file.getName();
    }

    public String getPath() {
        return file.getPath();
    }

    public InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }
}
