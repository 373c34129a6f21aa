package com.lidong.pdf.listener;

/*
 * Stand-in for PDFView's load complete listener.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
