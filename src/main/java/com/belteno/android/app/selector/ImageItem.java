/*
 * Serializable record for one image: the image path, thumbnail path, an id, and a selection flag
 * that starts false.
 */
package com.belteno.android.app.selector;

import java.io.Serializable;

/**
 * 图片实体
 */
public class ImageItem implements Serializable {
    
	private static final long serialVersionUID = -3917764214596708310L;
		public String	imagePath;
		public String    thumbnailPath;
		public String    imageId;
		public boolean   isSelected = false;
}
