/*
 * Adds a timed event with one alert reminder to the device calendar through the calendar content
 * provider, and checks whether any app provides that calendar at all. runOnActivity asks for
 * calendar read and write permission on the main thread and runs its block only when both are
 * granted. addReminder does no permission check of its own, so it relies on that grant having
 * happened first. It finds a calendar, inserts the event, then inserts the reminder that points at
 * the new event's id.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/** Events with a reminder in the device's calendar (the calendar provider). */
public final class CalendarHelper {
    private CalendarHelper() {
    }

    /** Runs the block on the activity's main thread once the calendar permissions are granted. */
    public static void runOnActivity(Activity activity, Runnable block) {
        // The permission request is made on the UI thread; on denial the block is dropped without
        // any callback to the caller.
        activity.runOnUiThread(() -> PermissionRequester.with(activity)
                .permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .request(granted -> {
                    if (granted) {
                        block.run();
                    }
                }));
    }

    public static boolean hasCalendarApp(Context context) {
        // resolveContentProvider returns null when no installed app serves the calendar authority,
        // so false means inserts would have nowhere to go.
        return context.getPackageManager().resolveContentProvider(CalendarContract.AUTHORITY, 0) != null;
    }

    /**
     * Adds the event to the first calendar with a reminder the given minutes before its start.
     * Throws when there is no calendar or the provider refuses the event.
     */
    public static void addReminder(Context context, String title, String description, long startTime,
                                   long endTime, int reminder) {
        ContentResolver resolver = context.getContentResolver();
        long calendarId;
        // There is no selection or sort order, so "first" is whichever row the provider returns
        // first; try-with-resources closes the cursor before any insert.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // A null cursor (provider unavailable) and an empty one (no accounts) both count as
            // having no calendar.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new IllegalStateException("no calendar");
            }
            calendarId = cursor.getLong(0);
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startTime);
        event.put(CalendarContract.Events.DTEND, endTime);
        // This flag only marks the event as having reminders; the reminder row itself is inserted
        // separately below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone for events that are not all-day; DTSTART and DTEND
        // stay epoch milliseconds.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            throw new IllegalStateException("event not added");
        }
        ContentValues alarm = new ContentValues();
        // parseId reads the trailing number of the returned URI, so for example an event URI
        // ending in /42 yields event id 42.
        alarm.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        alarm.put(CalendarContract.Reminders.MINUTES, reminder);
        alarm.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // If only this insert fails, the event above stays in the calendar without its reminder.
        if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, alarm) == null) {
            throw new IllegalStateException("reminder not added");
        }
    }
}
