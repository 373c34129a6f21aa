package com.belteno.android.app.net.okhttp;

/**
 * Last reply of a home or nearby list, kept by greenDAO so the screen can show it before the
 * next reply arrives.
 */
public class CacheEntity {
    private Long id;
    private String resulte;

    public CacheEntity() {
    }

    public CacheEntity(Long id, String resulte) {
        this.id = id;
        this.resulte = resulte;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getResulte() {
        return resulte;
    }

    public void setResulte(String resulte) {
        this.resulte = resulte;
    }
}
