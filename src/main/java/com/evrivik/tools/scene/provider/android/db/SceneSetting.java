/*
 * Describes a named scene with a display name, an inclusive id range, an optional visibility flag
 * and a sort position, stored by SceneSettingDao. isMatch tests whether an id falls inside the
 * range. Equality and hashing use sceneName alone, so settings with the same name collapse into
 * one entry in sets and map keys whatever their other values.
 */
package com.evrivik.tools.scene.provider.android.db;

public class SceneSetting {
    private String sceneName;
    private String sceneChineseName;
    private long idStart;
    private long idEnd;
    /**
     * Boxed so it can be null, meaning not set; SceneSettingDao stores null as a NULL column.
     */
    private Boolean shouldShow;
    private int showIndex;

    /**
     * Leaves showIndex at its default of 0.
     */
    public SceneSetting(String sceneName, String sceneChineseName, long idStart, long idEnd, Boolean shouldShow) {
        this.sceneName = sceneName;
        this.sceneChineseName = sceneChineseName;
        this.idStart = idStart;
        this.idEnd = idEnd;
        this.shouldShow = shouldShow;
    }

    public SceneSetting() {
    }

    public SceneSetting(String sceneName) {
        this.sceneName = sceneName;
    }

    public SceneSetting(String sceneName, String sceneChineseName, long idStart, long idEnd, Boolean shouldShow, int showIndex) {
        this.sceneName = sceneName;
        this.sceneChineseName = sceneChineseName;
        this.idStart = idStart;
        this.idEnd = idEnd;
        this.shouldShow = shouldShow;
        this.showIndex = showIndex;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneChineseName() {
        return sceneChineseName;
    }

    public void setSceneChineseName(String sceneChineseName) {
        this.sceneChineseName = sceneChineseName;
    }

    public long getIdStart() {
        return idStart;
    }

    public void setIdStart(long idStart) {
        this.idStart = idStart;
    }

    public long getIdEnd() {
        return idEnd;
    }

    public void setIdEnd(long idEnd) {
        this.idEnd = idEnd;
    }

    public Boolean getShouldShow() {
        return shouldShow;
    }

    public void setShouldShow(Boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * Both ends are inclusive: with idStart 100 and idEnd 199, ids 100 and 199 match and 200 does
     * not, and if idStart is greater than idEnd no id matches.
     */
    public boolean isMatch(long id) {
        return id >= idStart && id <= idEnd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SceneSetting that = (SceneSetting) o;

        // A null sceneName throws NullPointerException here and in hashCode.
        return sceneName.equals(that.sceneName);
    }

    @Override
    public int hashCode() {
        return sceneName.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out the id range and showIndex.
        return "SceneSetting{" +
                "sceneName='" + sceneName + '\'' +
                ", sceneChineseName='" + sceneChineseName + '\'' +
                ", shouldShow=" + shouldShow +
                '}';
    }
}
