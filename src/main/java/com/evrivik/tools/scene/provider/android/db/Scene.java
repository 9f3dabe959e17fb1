/*
 * Holds one row of the SCENE table as a mutable bean that SceneDao fills from a cursor and binds
 * into SQLite statements. Equality and hashing depend on sceneId and target alone, so two objects
 * with different id, key, content or version can still compare equal and share a hash bucket.
 */
package com.evrivik.tools.scene.provider.android.db;

public class Scene {
    private long id;
    private long sceneId;
    private String key;
    private String content;
    private String target;
    private long version;

    public Scene() {
    }

    /**
     * Sets only the row id; every other field keeps its Java default of zero or null.
     */
    public Scene(long id) {
        this.id = id;
    }

    public Scene(long id, long sceneId, String key, String content, String target,
                 long version) {
        this.id = id;
        this.sceneId = sceneId;
        this.key = key;
        this.content = content;
        this.target = target;
        this.version = version;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSceneId() {
        return sceneId;
    }

    public void setSceneId(long scene_id) {
        this.sceneId = scene_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "Scene{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", content='" + content + '\'' +
                ", target='" + target + '\'' +
                ", version=" + version +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Scene scene = (Scene) o;

        // A null target here throws NullPointerException, so objects that are compared or hashed
        // need target set; id, key, content and version take no part.
        return sceneId == scene.sceneId && target.equals(scene.target);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit sceneId into an int by XOR of its high and low halves, then mixes in
        // the target hash with the usual factor of 31.
        int result = (int) (sceneId ^ (sceneId >>> 32));
        result = 31 * result + target.hashCode();
        return result;
    }
}
