/*
 * Collects filter values through setters and passes them all to getPointsTransactions in a single
 * call. Fields never set keep Java defaults and are sent as they are: both ids 0, unlimited false,
 * and the lists and date strings null.
 */
package com.cylelin.android.gpstracker.requests;

import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.utils.DateUtils;

import java.util.List;

import io.reactivex.Observable;
import org.joda.time.DateTime;

public class PointsTransactionRequest implements SimpleRequest<List<PointsTransaction>> {
    private ApiService api;

    private long userId;
    private long deviceId;
    private List<String> categories;
    private List<String> types;
    private String fromDate;
    private String toDate;
    private boolean unlimited;

    public PointsTransactionRequest(ApiService api) {
        this.api = api;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * Both bounds become strings through DateUtils.format right away; only those strings are kept
     * and sent.
     */
    public void setDateRange(DateTime fromDate, DateTime toDate) {
        this.fromDate = DateUtils.format(fromDate);
        this.toDate = DateUtils.format(toDate);
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }

    public Observable<List<PointsTransaction>> loadPointsTransactions() {
        // Argument order must match the service method; swapping fromDate and toDate would still
        // compile, as both are Strings.
        return api.getPointsTransactions(userId, deviceId, unlimited, fromDate, toDate, categories, types);
    }
}
