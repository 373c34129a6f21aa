/*
 * Holds one int chooser type id, defaulting to 0 until set through its setter.
 */
package com.belteno.android.app.bean;

public class choselist {
    private int productchoosetypeId;

    public choselist() {
    }

    public int getProductchoosetypeId() {
        return productchoosetypeId;
    }

    public void setProductchoosetypeId(int productchoosetypeId) {
        this.productchoosetypeId = productchoosetypeId;
    }
}
