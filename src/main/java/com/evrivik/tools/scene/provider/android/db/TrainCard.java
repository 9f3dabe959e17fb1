/*
 * Extends Card with a departure time, a train number and a departure place, none of which the
 * constructors set; they are filled only through the setters.
 */
package com.evrivik.tools.scene.provider.android.db;

public class TrainCard extends Card {
    private long setOutTime;
    private String trainNumber;
    private String departure;

    public TrainCard() {
    }

    public TrainCard(Long id) {
        super(id);
    }

    public TrainCard(Long id, String title, String source, String target, String sceneName, long sceneId, long timeReceived, String tag, Boolean isRead) {
        // isRead is unboxed before the call, so passing null throws NullPointerException.
        super(id, title, source, target, sceneName, sceneId, timeReceived, tag, isRead.booleanValue());
    }

    public long getSetOutTime() {
        return setOutTime;
    }

    public void setSetOutTime(long setOutTime) {
        this.setOutTime = setOutTime;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }
}
