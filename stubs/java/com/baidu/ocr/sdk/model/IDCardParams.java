/* Stand-in for Baidu OCR IDCardParams: the ID-card image and options of a recognition, accepted
   and not kept (the OCR stand-in recognises nothing). */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {

    public void setImageFile(File imageFile) {
    }

    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }
}
