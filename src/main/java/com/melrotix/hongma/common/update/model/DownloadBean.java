package com.melrotix.hongma.common.update.model;

/**
 * Download progress: bytes read so far out of the total.
 */
public class DownloadBean {

    private long total;
    private long bytesReaded;

    public DownloadBean(long total, long bytesReaded) {
        this.total = total;
        this.bytesReaded = bytesReaded;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesReaded() {
        return bytesReaded;
    }
}
