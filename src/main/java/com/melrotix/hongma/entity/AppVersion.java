/*
 * An available app release: its download address, version code and name, release notes, and two
 * int flags, isForced and isBrowser.
 */
package com.melrotix.hongma.entity;

public class AppVersion {
    private String url;
    /**
     * The version code is a String, so comparing it with an installed int version code needs a
     * parse first, and a value that isn't numeric would fail that parse.
     */
    private String versionCode;
    private String version;
    private String content;
    /**
     * Both flags are ints whose values this class doesn't define. Unset, they read 0.
     */
    private int isForced;
    private int isBrowser;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsForced() {
        return isForced;
    }

    public void setIsForced(int isForced) {
        this.isForced = isForced;
    }

    public int getIsBrowser() {
        return isBrowser;
    }

    public void setIsBrowser(int isBrowser) {
        this.isBrowser = isBrowser;
    }
}
