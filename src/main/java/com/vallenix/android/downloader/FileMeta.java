package com.vallenix.android.downloader;

import java.io.Serializable;

/** What a download is known by: its url, the caller's id for it, when it was asked for, and a checksum ("" when none). */
public class FileMeta implements Serializable {
    public final String url;
    public final String id;
    public final long time;
    public final String md5;

    public FileMeta(String url, String id, long time, String md5) {
        this.url = url;
        this.id = id;
        this.time = time;
        this.md5 = md5;
    }
}
