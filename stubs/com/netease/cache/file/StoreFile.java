// Stand-in for NetEase's cache library (com.netease.cache.file.StoreFile): one file of the file
// cache, which may not have been written yet.
package com.netease.cache.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    public boolean exists() {
        return file.exists();
    }

    public InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }

    /** Creates the folder when needed. */
    public OutputStream openOutputStream() throws IOException {
        file.getParentFile().mkdirs();
        return new FileOutputStream(file);
    }

    public boolean delete() {
        return file.delete();
    }

    /** Moves the file to target. */
    public boolean renameTo(File target) {
        return file.renameTo(target);
    }
}
