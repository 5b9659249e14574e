/*
 * Runs reports and manages the users of the current user. The report kind spinner and the filter
 * fields feed ReportPresenter, and all its callbacks end in show, which draws each row as JSON.
 * Export instead builds a report URL and downloads it with Fetch, whose listener callbacks lead to
 * a dialog or an error. The user list loads once in onCreate and filters by the typed name. A
 * tapped user becomes selectedUser, which the delete, token and show buttons act on, and onButton
 * picks the action by button id.
 */
package com.cylelin.android.gpstracker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.ModelListAdapter;
import com.cylelin.android.gpstracker.mvp.model.AcDurationReport;
import com.cylelin.android.gpstracker.mvp.model.DeviceBaseReport;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.PublicAPIToken;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.report.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.report.presenter.DriverListPresenter;
import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.report.presenter.UserPresenter;
import com.cylelin.android.gpstracker.report.presenter.Validator;
import com.cylelin.android.gpstracker.report.presenter.Mapper;
import com.cylelin.android.gpstracker.report.presenter.NetworkClient;
import com.cylelin.android.gpstracker.report.presenter.Interactor;
import com.cylelin.android.gpstracker.report.presenter.Formatter;
import com.cylelin.android.gpstracker.report.presenter.Router;
import com.cylelin.android.gpstracker.report.presenter.Cache;
import com.cylelin.android.gpstracker.report.presenter.Preferences;
import com.cylelin.android.gpstracker.report.presenter.Session;
import com.cylelin.android.gpstracker.requests.UserRequest;
import com.cylelin.android.gpstracker.utils.DateUtils;
import com.cylelin.android.gpstracker.utils.DialogUtils;
import com.cylelin.android.gpstracker.utils.StringJoinUtils;
import com.cylelin.android.gpstracker.view.ReportView;
import com.cylelin.android.gpstracker.view.UserView;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import org.joda.time.DateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * Reports of the devices (shown as lines, or exported to a file) and the users of the current user.
 */
public class UserActivity extends BaseActivity implements ReportView, UserView, FetchListener {
    /**
     * The Accept type handed to every presenter load in runReport.
     */
    private static final String JSON = "application/json";
    /**
     * The spreadsheet type, used both as the download's Accept header and to open the saved file.
     */
    private static final String EXPORT_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    // Server paths of the report kinds, in the order of R.array.report_kinds
    private static final String[] KIND_PATHS = {"trips", "stops", "summary", "events", "route", "route",
            "ignitionDuration", "acDuration", "deviceBaseReport", "usersAndDevicesBasic"};

    Gson gson;
    ReportPresenter reportPresenter;
    DriverListPresenter driverListPresenter;
    Analytics analytics;
    UserPresenter userPresenter;
    Validator validator;
    Mapper mapper;
    NetworkClient networkClient;
    Interactor interactor;
    Formatter formatter;
    Router router;
    Cache cache;
    Preferences preferences;
    Session session;
    User user;
    AppStates appStates;
    /**
     * Set by tapping a user and read by delete, token and show; onUserDeleted clears it.
     */
    User selectedUser;

    private final List<User> users = new ArrayList<>();
    private ModelListAdapter<User> usersAdapter;
    /**
     * Created in onCreate, with this screen as its listener.
     */
    private Fetch fetch;
    private Spinner kind;
    private EditText deviceIds, groupIds, eventTypes, from, to, period, username;
    private Switch showAddress;
    private ListView reportRows;

    void handleDownloadConfirmed(Download download) {
        // Opens the saved file through a file Uri with the spreadsheet type, leaving the choice of
        // app to Android.
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(download.getFile())), EXPORT_TYPE));
    }

    void handleDownloadNeutral() {
        // Later: the file stays where it was saved.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before setView and the api calls that need the presenters and user.
        new UserMembersInjector().injectMembers(this);
        setContentView(R.layout.activity_user);
        reportPresenter.setView(this);
        userPresenter.setView(this);
        kind = findViewById(R.id.report_kind);
        deviceIds = findViewById(R.id.device_ids);
        groupIds = findViewById(R.id.group_ids);
        eventTypes = findViewById(R.id.event_types);
        from = findViewById(R.id.from);
        to = findViewById(R.id.to);
        period = findViewById(R.id.period);
        showAddress = findViewById(R.id.show_address);
        reportRows = findViewById(R.id.report_rows);
        username = findViewById(R.id.username);
        // The default range runs from the start of today up to now.
        from.setText(DateUtils.format(DateTime.now().withTimeAtStartOfDay()));
        to.setText(DateUtils.format(DateTime.now()));
        fetch = new Fetch(new OkHttpClient());
        fetch.addListener(this);

        usersAdapter = new ModelListAdapter<>(this, users, User::getName);
        ListView userList = findViewById(R.id.users);
        userList.setAdapter(usersAdapter);
        userList.setOnItemClickListener((parent, view, position, id) -> {
            selectedUser = usersAdapter.getModel(position);
            // Showing user_actions only after a pick keeps the buttons that read selectedUser
            // hidden until it is set.
            findViewById(R.id.user_actions).setVisibility(View.VISIBLE);
        });
        username.setFilters(new InputFilter[]{new AlphanumericInputFilter(this)});
        // The filter runs on the keyboard's action key, not on each letter, and returning true
        // consumes the action.
        username.setOnEditorActionListener((view, action, event) -> {
            usersAdapter.filter(view.getText().toString());
            return true;
        });
        // The user's own users are fetched once, and the null second argument goes to
        // getUsersByType as given.
        showLoading();
        ((GpsTrackerApp) getApplication()).api.getUsersByType(user.getId(), null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetworkObserver<List<User>>(this) {
                    @Override
                    protected void handleSuccess(List<User> loaded) {
                        // Appended, then filtered by whatever was typed in the meantime, so an
                        // early query still applies.
                        users.addAll(loaded);
                        usersAdapter.filter(username.getText().toString());
                    }
                });
    }

    public void onButton(View button) {
        switch (button.getId()) {
            case R.id.run:
                runReport();
                break;
            case R.id.reset:
                // The presenter's state is reset first, then all six text filters are emptied,
                // including the default from and to.
                reportPresenter.reset();
                for (EditText field : new EditText[]{deviceIds, groupIds, eventTypes, from, to, period}) {
                    field.setText("");
                }
                showAddress.setChecked(false);
                break;
            case R.id.cancel:
                // The presenter is cancelled and the loading dialog closed here, since no answer
                // is awaited any more.
                reportPresenter.cancel();
                hideLoading();
                break;
            case R.id.export:
                export();
                break;
            case R.id.delete:
                // Only a question is shown here; the deletion itself is left to UserDeleteAction
                // on the dialog's delete button.
                DialogUtils.showDialog(this, getString(R.string.user_delete), getString(R.string.user_delete_question, selectedUser.getName()),
                        getString(R.string.user_delete), getString(android.R.string.cancel), null, new UserDeleteAction(this));
                break;
            case R.id.token:
                showLoading();
                // A new UserRequest over the shared api fetches the token directly, without a
                // presenter.
                new UserRequest(((GpsTrackerApp) getApplication()).api).getPublicAPIToken(selectedUser.getId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseNetworkObserver<PublicAPIToken>(this) {
                            @Override
                            protected void handleSuccess(PublicAPIToken token) {
                                // The token is shown, and TokenCopyAction receives it for the copy
                                // button.
                                DialogUtils.showDialog(UserActivity.this, getString(R.string.user_token_title), token.getToken(),
                                        getString(R.string.user_copy_link), getString(android.R.string.cancel), null,
                                        new TokenCopyAction(UserActivity.this, token.getToken()));
                            }
                        });
                break;
            case R.id.show:
                // UserShowNavigator receives the selected user and runs on confirm.
                new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE).setTitleText(selectedUser.getName())
                        .setContentText(getString(R.string.user_show_question)).setConfirmText(getString(R.string.user_show))
                        .setConfirmClickListener(new UserShowNavigator(this, selectedUser)).show();
        }
    }

    /** Hands the filters on the screen to the presenter and runs the chosen report as a list. */
    private void runReport() {
        // Empty fields become null, which means no filter.
        reportPresenter.setDeviceIds(ids(deviceIds));
        reportPresenter.setGroupIds(ids(groupIds));
        String types = text(eventTypes);
        // Types are split on commas with the spaces around them dropped, so "alarm , overspeed"
        // gives [alarm, overspeed].
        reportPresenter.setTypes(types == null ? null : Arrays.asList(types.split("\\s*,\\s*")));
        reportPresenter.setFrom(text(from));
        reportPresenter.setTo(text(to));
        reportPresenter.setPeriod(text(period));
        reportPresenter.setShowAddress(showAddress.isChecked());
        // Spinner positions follow R.array.report_kinds; 4 and 5 are plain and filtered positions,
        // and 9 or anything beyond takes the default user and device report.
        switch (kind.getSelectedItemPosition()) {
            case 0: reportPresenter.loadTrips(JSON); break;
            case 1: reportPresenter.loadStops(JSON); break;
            case 2: reportPresenter.loadSummaries(JSON); break;
            case 3: reportPresenter.loadEvents(JSON); break;
            case 4: reportPresenter.loadPositions(JSON); break;
            case 5: reportPresenter.loadPositionsFiltered(JSON); break;
            case 6: reportPresenter.loadIgnitionDurations(JSON); break;
            case 7: reportPresenter.loadAcDurationReport(JSON); break;
            // The device and user reports take the current user's id and false as given.
            case 8: reportPresenter.loadDeviceBaseReport(JSON, user.getId(), false); break;
            default: reportPresenter.loadUserAndDeviceReport(JSON, user.getId(), false);
        }
    }

    /** Downloads the chosen report of the given devices as a spreadsheet file. */
    private void export() {
        List<Long> ids = ids(deviceIds);
        // Without device ids nothing is downloaded and an error is shown.
        if (ids == null) {
            showError(getString(R.string.report_export), getString(R.string.report_export_no_devices));
            return;
        }
        // The spinner position picks the server path, and positions 4 and 5 both map to route.
        String path = KIND_PATHS[kind.getSelectedItemPosition()];
        // serverUrl passed Retrofit's base URL check, so it ends in a slash and reports/ joins on
        // directly; the device ids joined by StringJoinUtils come first in the query, then the
        // URL-encoded from and to.
        String url = ((GpsTrackerApp) getApplication()).serverUrl + "reports/" + path
                + "?" + StringJoinUtils.joinDeviceIds(ids, "&") + "&from=" + Uri.encode(text(from)) + "&to=" + Uri.encode(text(to));
        // Saved in the app's external files folder under the path's name, such as trips.xlsx, so
        // each new export of the same kind uses the same name.
        Request request = new Request(url, new File(getExternalFilesDir(null), path + ".xlsx").getPath());
        request.addHeader("Accept", EXPORT_TYPE);
        fetch.enqueue(request);
    }

    /**
     * Trimmed, and blank text becomes null, so the presenter sees no value.
     */
    private String text(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /** The ids typed as "1,2", or null for no filter. */
    private List<Long> ids(EditText field) {
        String text = text(field);
        if (text == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        // Pieces are parsed as they are: "1,,2" gives [1, 2] because empty pieces are skipped, and
        // a field holding only commas gives an empty list rather than null, while a space around a
        // comma makes Long.parseLong throw.
        for (String id : text.split(",")) {
            if (!id.isEmpty()) {
                ids.add(Long.parseLong(id));
            }
        }
        return ids;
    }

    /** Shows report rows, one line a row. */
    @SuppressWarnings("unchecked")
    private void show(List<?> rows) {
        // The list is viewed as plain objects so one adapter serves every report type, with each
        // row labelled by gson.toJson of the row.
        reportRows.setAdapter(new ModelListAdapter<>(this, (List<Object>) rows, gson::toJson));
    }

    private void onDownloadChanged(Download download) {
        // The download status picks a case through the switch map table: case 1 shows the loading
        // dialog, case 4 offers to open the file, and every other status closes the dialog with an
        // error.
        switch (EnumSwitchMaps.$SwitchMap$com$tonyodev$fetch2$Status[download.getStatus().ordinal()]) {
            case 1:
                showLoading();
                break;
            case 4:
                hideLoading();
                // The dialog has an open button and a later button, and no negative one.
                DialogUtils.showDialog(this, getString(R.string.report_downloaded), download.getFile(), getString(R.string.report_open),
                        null, getString(R.string.report_later), new DownloadDialogListener(this, download));
                break;
            default:
                hideLoading();
                showError(getString(R.string.report_export), getString(R.string.report_download_failed));
        }
    }

    /**
     * Only these three Fetch events reach onDownloadChanged.
     */
    @Override public void onQueued(Download download) { onDownloadChanged(download); }
    @Override public void onCompleted(Download download) { onDownloadChanged(download); }
    @Override public void onError(Download download) { onDownloadChanged(download); }

    /**
     * Every report answer, whether loaded, filtered or exported, replaces the rows in the same
     * way.
     */
    @Override public void onAcDurationsFiltered(List<AcDurationReport> reports) { show(reports); }
    @Override public void onAcDurationsLoaded(List<AcDurationReport> reports) { show(reports); }
    @Override public void onAcDurationsExported(List<AcDurationReport> reports) { show(reports); }
    @Override public void onIgnitionDurationsFiltered(List<IgnitionDurationReport> reports) { show(reports); }
    @Override public void onIgnitionDurationsLoaded(List<IgnitionDurationReport> reports) { show(reports); }
    @Override public void onIgnitionDurationsExported(List<IgnitionDurationReport> reports) { show(reports); }
    @Override public void onTripReportsLoaded(List<TripReport> reports) { show(reports); }
    @Override public void onTripReportsFiltered(List<TripReport> reports) { show(reports); }
    @Override public void onTripReportsExported(List<TripReport> reports) { show(reports); }
    @Override public void onStopReportsLoaded(List<StopReport> reports) { show(reports); }
    @Override public void onStopReportsFiltered(List<StopReport> reports) { show(reports); }
    @Override public void onStopReportsExported(List<StopReport> reports) { show(reports); }
    @Override public void onSummaryReportsLoaded(List<SummaryReport> reports) { show(reports); }
    @Override public void onSummaryReportsFiltered(List<SummaryReport> reports) { show(reports); }
    @Override public void onSummaryReportsExported(List<SummaryReport> reports) { show(reports); }
    @Override public void onPositionsLoaded(List<Position> positions) { show(positions); }
    @Override public void onPositionsFiltered(List<Position> positions) { show(positions); }
    @Override public void onPositionsExported(List<Position> positions) { show(positions); }
    @Override public void onDeviceReportsLoaded(List<DeviceBaseReport> reports) { show(reports); }
    @Override public void onUserDeviceReportsLoaded(List<UserAndDeviceBaseReport> reports) { show(reports); }
    @Override public void onEventsLoaded(List<Event> events) { show(events); }
    @Override public void onEventsFiltered(List<Event> events) { show(events); }
    @Override public void onEventsExported(List<Event> events) { show(events); }

    @Override
    public void onUserDeleted(long userId) {
        // Removed by id, then the list is filtered again with the current query.
        users.removeIf(deleted -> deleted.getId() == userId);
        usersAdapter.filter(username.getText().toString());
        selectedUser = null;
        // The actions are hidden again, because no user is selected now.
        findViewById(R.id.user_actions).setVisibility(View.GONE);
    }

    /**
     * The other user answers change nothing on this screen.
     */
    @Override public void onUserError(String errorText) { }
    @Override public void onUserAdded(User added) { }
    @Override public void onUserUpdated(User updated) { }
    @Override public void onUserEnabled(User enabled) { }
    @Override public void onUserDisabled(User disabled) { }
}
