/*
 * Pairs a name with an href string behind plain getters and setters.
 */
package com.belteno.android.app.bean;

public class Area {
    /**
     * Stored as given; nothing here checks its form.
     */
    private String href;
    private String name;

    public Area() {
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
