/*
 * Callbacks that deliver lists of Calendar to an implementer after they are loaded or added.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Calendar;

import java.util.List;

public interface CalendarView extends BaseView {

    void onCalendarsLoaded(List<Calendar> calendars);

    void onCalendarsAdded(List<Calendar> calendars);

}
