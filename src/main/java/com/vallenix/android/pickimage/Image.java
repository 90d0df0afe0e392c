/*
 * Serializable record of one picture (id, position index, path, thumbnail, update time) passed
 * between the picker, grid and viewer screens. Equality and hashing go by path alone, so list
 * lookups such as indexOf and contains match any Image with the same path.
 */
package com.vallenix.android.pickimage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class Image implements Serializable, Comparable<Image> {

    private long id;

    private int index;

    private String path;

    private String thumbnail;

    private long updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Image) {
            return TextUtils.equals(path, ((Image) obj).path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (path != null) {
            return path.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public int compareTo(@NonNull Image image) {
        // Arguments are reversed so a later updateTime sorts first: with this at 5 and image at 3,
        // Long.compare(3, 5) gives -1 and this comes first.
        return Long.compare(image.getUpdateTime(), getUpdateTime());
    }
}
