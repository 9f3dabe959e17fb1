package com.quarelia.app.yizhi.entity;

/**
 * The cached splash image: its name, its URL and the time window (inclusive, ms) in which the
 * splash screen shows it. Built by AppDataManager.getSplashAd from the splash preferences.
 */
public class SplashAd {

    private String imageName;

    private String imageUrl;

    private long startTime;

    private long endTime;

    public SplashAd(String imageName, String imageUrl, long startTime, long endTime) {
        this.imageName = imageName;
        this.imageUrl = imageUrl;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
