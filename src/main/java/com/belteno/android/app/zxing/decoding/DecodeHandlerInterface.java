/*
 * Contract a barcode-scanning screen meets for the decoding code: it supplies a Handler and its
 * ViewfinderView, redraws the viewfinder, takes a decoded Result with its bitmap, opens a product
 * lookup by URL, and returns a result Intent to its caller.
 */
package com.belteno.android.app.zxing.decoding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.belteno.android.app.zxing.view.ViewfinderView;

public interface DecodeHandlerInterface {
	public static final int RESULT_STATE_OK = 0;

	public Handler getHandler();

	public ViewfinderView getViewfinderView();

	public void drawViewfinder();

	public void handleDecode(Result obj, Bitmap barcode);

	public void launchProductQuary(String url);

	/**
	 * return the barcode result data by Intent to caller
	 */
	public void resturnScanResult(int resultCode, Intent intentData);

}
