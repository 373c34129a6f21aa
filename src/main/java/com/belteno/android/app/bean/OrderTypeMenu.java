/*
 * Pairs a name string with a type string behind plain accessors.
 */
package com.belteno.android.app.bean;

public class OrderTypeMenu {
    private String name;
    /**
     * Kept as text; no set of allowed types is enforced here.
     */
    private String type;

    public OrderTypeMenu() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
