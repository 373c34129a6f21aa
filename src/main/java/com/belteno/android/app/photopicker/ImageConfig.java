/*
 * Empty Serializable type; it declares no fields or methods.
 */
package com.belteno.android.app.photopicker;

import java.io.Serializable;

public class ImageConfig implements Serializable {
}
