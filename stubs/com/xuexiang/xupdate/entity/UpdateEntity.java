// Stands in for XUpdate's UpdateEntity: the parsed version information (Java, for the set...() calls).
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private boolean hasUpdate;
    private boolean force;
    private boolean ignorable;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private String md5;
    private long size;

    public boolean isHasUpdate() { return hasUpdate; }
    public void setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; }

    public boolean isForce() { return force; }
    public void setForce(boolean force) { this.force = force; }

    public boolean isIgnorable() { return ignorable; }
    public void setIsIgnorable(boolean ignorable) { this.ignorable = ignorable; }

    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }

    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }

    public String getUpdateContent() { return updateContent; }
    public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }

    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }

    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }

    /** In KB. */
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
