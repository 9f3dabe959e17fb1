package com.quarelia.app.yizhi.entity;

/**
 * What the share dialogs hand to ShareHelper: a title, a one-line description and the page URL.
 */
public class Article {

    private String title;

    private String description;

    private String url;

    public Article(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
