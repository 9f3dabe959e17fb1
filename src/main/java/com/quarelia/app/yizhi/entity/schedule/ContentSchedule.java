/*
 * A Gson model of a schedule entry: a list of content strings with a start and end time, read from
 * the JSON keys content, startTime and endTime. It exposes getters only.
 */
package com.quarelia.app.yizhi.entity.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentSchedule {

    @SerializedName("content")
    private List<String> content;

    @SerializedName("startTime")
    private long startTime;

    @SerializedName("endTime")
    private long endTime;

    public List<String> getContents() {
        return content;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
