/*
 * Prepares and shows the attribute and model list fragments for a user screen.
 * createAttributeFragment and openModelFragment build the fragments from a shared arguments Bundle
 * keyed "data". showAttributeFragment and showModelFragment then fill them with filtered
 * attributes or selected ids plus a listener before handing them to showFragment. The helpers
 * filterAttributes and extractIds derive those inputs from the item and the model list.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;

import com.cylelin.android.gpstracker.fragments.RecyclerViewAttributeFragment;
import com.cylelin.android.gpstracker.fragments.RecyclerViewModelFragment;
import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.ExtendedModel;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.AttributeListener;
import com.cylelin.android.gpstracker.utils.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class UserFragmentController extends BaseFragment {
        RecyclerViewAttributeFragment attributeFragment;
        RecyclerViewModelFragment modelFragment;
        /**
         * One Bundle serves every fragment this controller creates, so each call to
         * createAttributeFragment or openModelFragment overwrites the same "data" entry.
         */
        Bundle arguments = new Bundle();
        Permission permission = new Permission();

    public List<AttributeParser> filterAttributes(ExtendedModel item, List<AttributeParser> attributeList) {
        List<AttributeParser> finalList = new ArrayList<>();
        // Keeps only parsers whose key has a non-null value in the item's attributes and writes
        // that value into the parser, so the given parsers are changed in place; for example, keys
        // a and b with only a set yield a one-element list.
        for (AttributeParser parser : attributeList) {
            Object val = item.getAttributes().get(parser.getKey());
            if (val != null) {
                parser.setValue(val);
                finalList.add(parser);
            }
        }
        return finalList;
    }

    public void showAttributeFragment(RecyclerViewAttributeFragment attributes, ExtendedModel item, List<AttributeParser> attributeList, AttributeListener listener) {
        if (attributes != null) {
            attributes.setAttributes(filterAttributes(item, attributeList));
            attributes.setListener(listener);
            showFragment(attributes);
        }
    }

    public void showModelFragment(RecyclerViewModelFragment modelFragment, Permission permission, List<? extends BaseModel> list, PermissionListener listener) {
        if (modelFragment != null) {
            modelFragment.setPermission(permission);
            // The ids of the given list become the fragment's selected ids, in list order.
            modelFragment.setSelectedIds(extractIds(list));
            modelFragment.setListener(listener);
            showFragment(modelFragment);
        }
    }

    public void openModelFragment(User currentUser, String tag, List<? extends BaseModel> list) {
        arguments.putString("data",tag);
        modelFragment = RecyclerViewModelFragment.newInstance(arguments);
        modelFragment.setItems(list);
        modelFragment.setUser(currentUser);
    }


    public List<Long> extractIds(List<? extends BaseModel> list) {
        List<Long> ids = new ArrayList<>();
        for (BaseModel model : list) {
            ids.add(model.getId());
        }
        return ids;
    }

    public void createAttributeFragment(String tag) {
        arguments.putString("data",tag);
        attributeFragment = RecyclerViewAttributeFragment.newInstance(arguments);
    }
}
