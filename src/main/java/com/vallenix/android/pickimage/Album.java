package com.vallenix.android.pickimage;

import java.io.Serializable;
import java.util.List;

/** A named group of images shown by ImagesGridFragment (e.g. the images just picked). */
public class Album implements Serializable {

    private String name;

    private List<Image> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }
}
