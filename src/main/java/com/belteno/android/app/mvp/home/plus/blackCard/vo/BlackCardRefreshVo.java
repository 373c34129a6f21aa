/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.vo;

public class BlackCardRefreshVo {


}
