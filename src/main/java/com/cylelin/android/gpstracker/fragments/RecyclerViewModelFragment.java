/*
 * Shows models as a multiple-choice ListView, checking the rows whose id is in selectedIds. All of
 * items, selectedIds, permission and listener must be set before onCreateView, because the view is
 * built once from them. On each click, the clicked model's id goes into the shared Permission. The
 * listener then gets onPermissionAdded if the row is now checked, or onPermissionRemoved if it is
 * not. Devices are labelled by name and other models by their id.
 */
package com.cylelin.android.gpstracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkable list of models; the checked ones are those linked to the permission's owner, and
 * checking or unchecking one links or unlinks it through the listener.
 */
public class RecyclerViewModelFragment extends Fragment {
    private List<? extends BaseModel> items = new ArrayList<>();
    /**
     * Ids that start checked; they are compared against each item's getId with contains.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private Permission permission;
    /**
     * Gets every add or remove; it must be set before the first click.
     */
    private PermissionListener listener;
    private User user;

    public static RecyclerViewModelFragment newInstance(Bundle arguments) {
        RecyclerViewModelFragment fragment = new RecyclerViewModelFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        // In multiple-choice mode the ListView toggles a row's checked state before calling the
        // click listener, so isItemChecked reports the new state.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> labels = new ArrayList<>();
        for (BaseModel item : items) {
            // A device shows its name; any other model shows its id as text, e.g. id 7 becomes
            // "7".
            labels.add(item instanceof Device ? ((Device) item).getName() : String.valueOf(item.getId()));
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, labels));
        // Row i matches items index i, because labels were built in the same order.
        for (int i = 0; i < items.size(); i++) {
            list.setItemChecked(i, selectedIds.contains(items.get(i).getId()));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The same Permission instance is reused and its property id overwritten on each
            // click, so the listener sees the latest device only.
            permission.setPropertyId(items.get(position).getId());
            if (list.isItemChecked(position)) {
                listener.onPermissionAdded(permission);
            } else {
                listener.onPermissionRemoved(permission);
            }
        });
        return list;
    }

    public void setItems(List<? extends BaseModel> items) {
        this.items = items;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }
}
