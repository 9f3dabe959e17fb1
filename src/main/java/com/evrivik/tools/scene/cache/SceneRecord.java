package com.evrivik.tools.scene.cache;

import com.google.gson.annotations.SerializedName;

/**
 * One scene definition, used both for the bundled JSON (through the serialized names) and for rows
 * read back from the scene store.
 */
public class SceneRecord {
    @SerializedName("id")
    private long id;
    @SerializedName("key")
    private String key;
    @SerializedName("content")
    private String content;
    @SerializedName("target")
    private String target;
    @SerializedName("version")
    private long version;

    /**
     * Content here is always plain text; encoding for storage happens in the provider, not in this
     * type.
     */
    public SceneRecord(long id, String key, String content, String target, long version) {
        this.id = id;
        this.key = key;
        this.content = content;
        this.target = target;
        this.version = version;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    public String getTarget() {
        return target;
    }

    public long getVersion() {
        return version;
    }
}
