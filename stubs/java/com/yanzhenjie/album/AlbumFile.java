/** Stand-in for the Album library's AlbumFile (a fork of com.yanzhenjie.album, not served here): a picked image. */
package com.yanzhenjie.album;

public class AlbumFile {
    private final String path;
    private final long size;

    AlbumFile(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
