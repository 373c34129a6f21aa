package com.belteno.android.app.mvp;

/**
 * A reply fetched on the start page, kept by greenDAO with the URL it came from.
 */
public class StartPageEntity {
    private Long id;
    private String url;
    private String result;

    public StartPageEntity() {
    }

    public StartPageEntity(Long id, String url, String result) {
        this.id = id;
        this.url = url;
        this.result = result;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
