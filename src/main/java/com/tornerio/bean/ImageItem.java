/*
 * Holds one image's paths, id and selection flag, ordered by sortId.
 */
package com.tornerio.bean;

import java.io.Serializable;

/**
 * 图片item
 */
public class ImageItem implements Serializable, Comparable {

    private static final long serialVersionUID = -6309861152959179460L;
    public String imagePath;
    public String thumbnailPath;
    public boolean isSelected = false;
    public String imageId;
    public int sortId = -1;

    @Override
    public int compareTo(Object another) {
        if (another instanceof ImageItem) {
            // Orders by subtraction: a sortId of 5 against 2 gives 3, so this item sorts after.
            // The sign is right only while the difference fits in an int.
            return this.sortId - ((ImageItem) another).sortId;
        } else {
            return 0;
        }
    }
}
