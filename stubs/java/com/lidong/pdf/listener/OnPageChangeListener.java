package com.lidong.pdf.listener;

/*
 * Stand-in for PDFView's page change listener (page counts from 1).
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
