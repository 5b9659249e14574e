/*
 * Tables that turn the ordinal of a download Status or a CALENDAR_USE_CASE value into a fixed case
 * number for switch dispatch; constants that are not mapped keep the array default of 0.
 */
package com.cylelin.android.gpstracker;

import com.tonyodev.fetch2.Status;
import com.cylelin.android.gpstracker.mvp.model.CALENDAR_USE_CASE;

class EnumSwitchMaps {
    /**
     * Sized from values().length at class load, so each array has one slot per constant the enum
     * has at runtime.
     */
    static final int[] $SwitchMap$com$tonyodev$fetch2$Status = new int[Status.values().length];
    static final int[] $SwitchMap$com$cylelin$android$gpstracker$mvp$model$CALENDAR_USE_CASE;

    static {
        // Each assignment stands alone so that a constant missing from the enum at runtime raises
        // NoSuchFieldError, which is ignored, leaving only that slot at 0.
        try {
            $SwitchMap$com$tonyodev$fetch2$Status[Status.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tonyodev$fetch2$Status[Status.ADDED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tonyodev$fetch2$Status[Status.DOWNLOADING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tonyodev$fetch2$Status[Status.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$cylelin$android$gpstracker$mvp$model$CALENDAR_USE_CASE = new int[CALENDAR_USE_CASE.values().length];
        try {
            $SwitchMap$com$cylelin$android$gpstracker$mvp$model$CALENDAR_USE_CASE[CALENDAR_USE_CASE.GEO_FENCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cylelin$android$gpstracker$mvp$model$CALENDAR_USE_CASE[CALENDAR_USE_CASE.NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
