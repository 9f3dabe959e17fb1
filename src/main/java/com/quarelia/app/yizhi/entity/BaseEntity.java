/*
 * Holds the protected fields that ExtendedEntity and FeedEntity read and write through their own
 * accessors, several of them under more than one name.
 */
package com.quarelia.app.yizhi.entity;

import java.util.List;

public class BaseEntity {

    protected long rowId;

    // common fields
    protected String title;
    protected String url;
    protected String summary;
    protected String author;
    protected String category;
    protected List<String> imageUrls;
    protected int imageCount;
    protected int viewCount;
    protected long publishTime;
    protected boolean read;

}
