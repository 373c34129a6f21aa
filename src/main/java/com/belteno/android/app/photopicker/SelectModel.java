/*
 * Empty class with only the default constructor and no members.
 */
package com.belteno.android.app.photopicker;

public class SelectModel {
}
