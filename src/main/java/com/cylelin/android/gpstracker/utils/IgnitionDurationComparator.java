/*
 * Orders ignition duration reports newest first by comparing start times in reverse, so a sort
 * puts the latest start at index zero.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.IgnitionDurationReport;

import java.util.Comparator;

public class IgnitionDurationComparator implements Comparator<IgnitionDurationReport> {
    @Override
    public int compare(IgnitionDurationReport lhs, IgnitionDurationReport rhs) {
        //descending sort
        return rhs.getStartTime().compareTo(lhs.getStartTime());
    }
}
