/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.belteno.android.app.bean;

public class GoodsCommentBean {
}
