/*
 * Searches the server's users and shows the matches in a ListView. The request bundles three
 * values: the user field's id, the search box text as it stands at call time, and the chosen
 * userType. onCreate builds one chip per USER_TYPE constant and gives the chip listener this
 * activity and the names list. It also hooks the keyboard action to reloadUsers but does not load
 * anything itself, so the list stays empty until a search runs. Each result set replaces the
 * list's adapter.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.google.gson.Gson;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.ModelListAdapter;
import com.cylelin.android.gpstracker.mvp.model.SearchQuery;
import com.cylelin.android.gpstracker.network.BaseNetworkObserver;
import com.cylelin.android.gpstracker.report.presenter.Analytics;
import com.cylelin.android.gpstracker.mvp.model.USER_TYPE;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.view.UserListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches the server's users by the typed text and the chosen type chip.
 */
public class UserSearchActivity extends BaseActivity implements UserListView {
    Gson gson;
    Analytics analytics;
    User user;
    AppStates appStates;
    USER_TYPE userType;

    void reloadUsers() {
        // A new query on every call, so each search reflects the current text and type rather than
        // an earlier request.
        SearchQuery query = new SearchQuery();
        query.setUserId(user.getId());
        // Text is read at the moment of the search; an empty box sends an empty query string.
        query.setQuery(((EditText) findViewById(R.id.searchText)).getText().toString());
        // userType may still be whatever injection left, if no chip has set it yet.
        query.setUserType(userType);
        showLoading();
        ((GpsTrackerApp) getApplication()).api.searchUsers(query)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetworkObserver<List<User>>(this) {
                    @Override
                    protected void handleSuccess(List<User> users) {
                        onUsersLoaded(users);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UserSearchMembersInjector().injectMembers(this);
        setContentView(R.layout.activity_user_search);
        List<String> names = new ArrayList<>();
        for (USER_TYPE type : USER_TYPE.values()) {
            names.add(type.name());
        }
        ChipCloud chips = findViewById(R.id.chipCloud);
        chips.addChips(names.toArray(new String[0]));
        // Chip order and names order both come from USER_TYPE.values(), so an index into one
        // matches the other.
        chips.setChipListener(new UserSearchTypeChipListener(this, names));
        // The search action of the keyboard runs the search too
        ((EditText) findViewById(R.id.searchText)).setOnEditorActionListener((view, action, event) -> {
            // Runs for any editor action id, not only search, and returns true so the keyboard
            // action counts as handled.
            reloadUsers();
            return true;
        });
    }

    /**
     * Each result set gets a new adapter labelled by user name; no reference is kept, so nothing
     * filters it afterwards.
     */
    @Override
    public void onUsersLoaded(List<User> users) {
        ((ListView) findViewById(R.id.userList)).setAdapter(new ModelListAdapter<>(this, users, User::getName));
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
