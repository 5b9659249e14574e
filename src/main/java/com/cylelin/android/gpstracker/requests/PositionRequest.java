/*
 * Holds a user id, device ids and a formatted time range, then passes them to
 * getPositionsForDevices in loadPositions. Fields not set are sent as defaults: userId 0,
 * deviceIds and both times null.
 */
package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.utils.DateUtils;

import java.util.List;

import io.reactivex.Observable;
import org.joda.time.DateTime;

public class PositionRequest implements SimpleRequest<List<Position>> {
    private ApiService api;

    private long userId;
    private List<Long> deviceIds;
    private String fromTime;
    private String toTime;

    public PositionRequest(ApiService api) {
        this.api = api;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    /**
     * Formats both DateTimes to strings immediately with DateUtils.format; the request keeps only
     * the strings.
     */
    public void setDateRange(DateTime fromTime, DateTime toTime) {
        this.fromTime = DateUtils.format(fromTime);
        this.toTime = DateUtils.format(toTime);
    }

    public Observable<List<Position>> loadPositions() {
        return api.getPositionsForDevices(userId, deviceIds, fromTime, toTime);
    }
}
