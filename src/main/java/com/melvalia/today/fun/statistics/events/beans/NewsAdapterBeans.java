/*
 * Plain serializable holder for one news article: getter and setter pairs over nine fields, with
 * no logic of its own. Being Serializable lets NewsPageActivity receive the whole bean as an
 * intent extra. The NewsAdapterBeansWithAd subclass keeps its ad view transient, so serializing
 * such a row leaves the view out.
 */
package com.melvalia.today.fun.statistics.events.beans;

import java.io.Serializable;

/**
 * One news article of the feed as the news list, the news page and the news notification show it.
 * The list is cached as JSON; hasRead marks the articles a notification already showed.
 */
public class NewsAdapterBeans implements Serializable {
    private String source;
    private String title;
    private String author;
    private String description;
    private String content;
    private String url;
    private String urlToImage;
    /**
     * Held as a long; no shown code converts it, so its unit is whatever the code filling it uses.
     */
    private long publishedAt;
    /**
     * False for a new bean, so an article counts as unshown until something sets it.
     */
    private boolean hasRead;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }

    public long getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(long publishedAt) {
        this.publishedAt = publishedAt;
    }

    /**
     * Named isHasRead, the bean-style getter for the boolean field hasRead.
     */
    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }
}
