package com.evrivik.tools.scene.provider.android.db;

/**
 * Card subtype that adds flight fields; they are set after the card has been saved and read back,
 * and are not stored in their own columns.
 */
public class FlightCard extends Card {
    private long setOutTime;
    private String flightNumber;
    private String departure;

    public FlightCard() {
    }

    public void setSetOutTime(long setOutTime) {
        this.setOutTime = setOutTime;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }
}
