/*
 * Marker type with no methods that the presenters in the MVP contracts extend.
 */
package com.belteno.android.app.mvp;

public interface BasePresenter {
}
