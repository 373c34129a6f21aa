/*
 * Declares an empty type with no fields or methods, so an instance carries nothing but its class.
 */
package com.belteno.android.app.mvp.home.home.charitable.vo;

public class PwdEvent {
}
