/*
 * Maps a path to a same-named file in the public Downloads directory, used both to locate and to
 * delete it.
 */
package com.melrotix.hongma.common.utils;

import android.os.Environment;

import java.io.File;

public class Comm {
    /**
     * 获取下载目录中同名文件
     */
    public static File getPathFile(String path) {
        // The substring keeps the leading slash; a path with no slash gives index -1 and substring
        // throws.
        String fileName = path.substring(path.lastIndexOf("/"));
        return new File(Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    /**
     * 移除下载目录中同名文件
     */
    public static void rmoveFile(String path) {
        File file = getPathFile(path);
        file.delete();
    }
}
