/*
 * Contract for loading upcoming schedule entries and deleting a calendar event by its id.
 */
package com.quarelia.app.yizhi.mvp.smartcard.repository;

import com.quarelia.app.yizhi.entity.RecordWrapper;

import rx.Observable;

public interface CalendarEventSource {

    Observable<RecordWrapper> loadCalendarEvents();

    Observable<Integer> deleteCalendarEvent(int eventId);

}
