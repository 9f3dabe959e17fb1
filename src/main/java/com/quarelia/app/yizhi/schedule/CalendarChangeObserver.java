/*
 * Listens for changes to the device calendar and, only while both calendar permissions are
 * granted, has the shared CalendarReminderManager resync reminders and records a tracking event.
 */
package com.quarelia.app.yizhi.schedule;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.utils.Logger;

public class CalendarChangeObserver extends ContentObserver {

    private Context context;
    private CalendarReminderManager manager;

    public CalendarChangeObserver(Context context, Handler handler) {
        super(handler);
        this.manager = CalendarReminderManager.getInstance(context);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        Logger.debug("---------------onChange---------------");
        // Without permission the change is ignored, so no sync runs and no tracking event is sent.
        if (manager.hasCalendarPermission()) {
            manager.syncReminders();
            TrackerImpl.getInstance(context).trackEvent("event_receive_schedule_card");
        }
    }
}
