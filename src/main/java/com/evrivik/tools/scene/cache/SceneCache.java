package com.evrivik.tools.scene.cache;

/**
 * Plain holder for one cached scene match: a key, a version, the scene entries and the typed data
 * they apply to. Setters store the given references as they are.
 */
public class SceneCache<T> {
    private String key;
    private int version;
    private Entry[] scenes;
    private T data;

    public void setVersion(int version) {
        this.version = version;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setScenes(Entry[] scenes) {
        this.scenes = scenes;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public String getKey() {
        return key;
    }

    public Entry[] getScenes() {
        return scenes;
    }

    /**
     * Immutable name/value pair; either part may be null since the constructor does not check.
     */
    public static class Entry {
        private String name;
        private String value;

        public Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
