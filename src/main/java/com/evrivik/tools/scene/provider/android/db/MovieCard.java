package com.evrivik.tools.scene.provider.android.db;

/**
 * Card subtype that adds the showing time and the cinema; the card's tag holds "time,cinema".
 */
public class MovieCard extends Card {
    private long time;
    private String cinema;

    public MovieCard() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }
}
