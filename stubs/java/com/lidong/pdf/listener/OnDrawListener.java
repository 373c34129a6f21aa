package com.lidong.pdf.listener;

/*
 * Stand-in for PDFView's draw listener: called after a page is drawn, to draw on top of it.
 */

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
