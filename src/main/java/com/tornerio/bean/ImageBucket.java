/*
 * Groups ImageItem entries under a name; count is a separate field that nothing keeps equal to the
 * size of imageList.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * 图片柜类
 */
public class ImageBucket {

    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
