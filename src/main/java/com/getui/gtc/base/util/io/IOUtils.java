/*
 * Stream helpers: copy drains an input into an output in 4 KB chunks without closing either
 * stream, and closeQuietly closes a resource while ignoring null and IOException.
 */
package com.getui.gtc.base.util.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO工具
 */
public final class IOUtils {

    /**
     * 将输入流全部复制到输出流
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int length;
        // read returns -1 only at end of stream, so a read that returns zero bytes just loops
        // again.
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }

    /**
     * 安静关闭, 忽略null和异常
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
