// Stand-in for NetEase's task library (com.netease.task.example.StringAsyncTransaction): an
// AsyncTransaction whose reply reaches onTransactionSuccess as a String when the channel hands
// over a stream.
package com.netease.task.example;

import com.netease.task.AsyncTransaction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StringAsyncTransaction extends AsyncTransaction {

    public StringAsyncTransaction(int type) {
        super(type);
    }

    @Override
    public void onResponseSuccess(Object data) {
        if (data instanceof InputStream) {
            try {
                data = readString(null, (InputStream) data, "UTF-8");
            } catch (IOException e) {
                onResponseError(-1, e.getMessage());
                return;
            }
        }
        super.onResponseSuccess(data);
    }

    /** Reads the whole stream in charset (UTF-8 when null) and closes it; the first argument is unused. */
    public static String readString(Object unused, InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            return out.toString(charset == null ? "UTF-8" : charset);
        } finally {
            in.close();
        }
    }
}
