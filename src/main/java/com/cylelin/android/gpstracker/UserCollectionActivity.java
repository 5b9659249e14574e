/*
 * Lists one type of the user field's users in a ListView, rebuilding the list on every load.
 * onCreate fills the chip cloud with one chip per USER_TYPE constant, in declaration order, and
 * gives this activity to the chip listener and the search listener. It then starts the first load.
 * reloadUsers fetches on the IO scheduler and delivers the result on the main thread to
 * onUsersLoaded. onUsersLoaded replaces the adapter field, so a filter applied to the previous
 * adapter does not carry over.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.widget.ListView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.google.gson.Gson;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.mvp.model.USER_TYPE;
import com.cylelin.android.gpstracker.adapters.ModelListAdapter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.view.UserListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The current user's users, narrowed by a type chip and filtered by the search box.
 */
public class UserCollectionActivity extends BaseActivity implements UserListView {
    Gson gson;
    Analytics analytics;
    User user;
    AppStates appStates;
    USER_TYPE userType;
    /**
     * Holds the adapter from the latest load; each onUsersLoaded replaces it, so an older
     * reference points at a list no longer on screen.
     */
    ModelListAdapter<User> adapter;

    /**
     * Loads the users of the chosen type; no type chosen yet loads them all.
     */
    void reloadUsers() {
        // The request runs on an IO thread and its result comes back on the main thread, so
        // onUsersLoaded may touch views directly.
        showLoading();
        ((GpsTrackerApp) getApplication()).api.getUsersByType(user.getId(), userType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetworkObserver<List<User>>(this) {
                    @Override
                    protected void handleSuccess(List<User> users) {
                        onUsersLoaded(users);
                    }
                });
    }

    void refreshViews() {
        // Needs userType set, because name() is called on it; the constant's name fills the
        // title's format argument.
        setTitle(getString(R.string.users_of_type, userType.name()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before reloadUsers below, which reads user.getId() and the
        // application's api.
        new UserCollectionMembersInjector().injectMembers(this);
        setContentView(R.layout.activity_user_collection);
        // The same names list goes to the chip listener, so chip positions line up with
        // USER_TYPE.values() order.
        List<String> names = new ArrayList<>();
        for (USER_TYPE type : USER_TYPE.values()) {
            names.add(type.name());
        }
        ChipCloud chips = findViewById(R.id.chipCloud);
        chips.addChips(names.toArray(new String[0]));
        chips.setChipListener(new UserTypeChipListener(this, names));
        ((MaterialSearchView) findViewById(R.id.searchView)).setOnQueryTextListener(new UserCollectionSearchListener(this));
        // The first load runs right away with whatever userType holds after injection.
        reloadUsers();
    }

    @Override
    public void onUsersLoaded(List<User> users) {
        // A fresh adapter per load, labelled by each user's name; it starts unfiltered because its
        // constructor filters with an empty query.
        adapter = new ModelListAdapter<>(this, users, User::getName);
        ((ListView) findViewById(R.id.userList)).setAdapter(adapter);
    }

    @Override
    public void onUsersAdded(List<User> users) {
    }

    @Override
    public void onUsersUpdated(List<User> users) {
    }

    @Override
    public void onUsersDeleted(List<User> users) {
    }
}
