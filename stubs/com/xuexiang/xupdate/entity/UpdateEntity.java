// Stand-in for XUpdate's UpdateEntity: the parsed version information (Java, for the set...() calls).
package com.xuexiang.xupdate.entity;

/**
 * Setters here return void, unlike XUpdate's, which return the entity so that they can be chained.
 */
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

    public void setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; }

    public void setForce(boolean force) { this.force = force; }

    public void setIsIgnorable(boolean ignorable) { this.ignorable = ignorable; }

    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }

    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }

    public void setMd5(String md5) { this.md5 = md5; }

    /** In KB. */
    public void setSize(long size) { this.size = size; }
}
