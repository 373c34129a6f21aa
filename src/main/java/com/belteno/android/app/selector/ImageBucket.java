/*
 * Holds one named group of images: its name, its ImageItem list and a count.
 */
package com.belteno.android.app.selector;

import java.util.List;

public class ImageBucket {
    /**
     * count starts at 0 and is not computed from imageList, so code that fills the list has to
     * keep it in step.
     */
    public int     count = 0;
    public String  bucketName;
    public List<ImageItem> imageList;
    
}
