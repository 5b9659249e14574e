/*
 * Shows attributes as a plain ListView with one line per AttributeParser, in list order.
 * onCreateView reads the list only when the view is built, so setAttributes must run before then.
 * A later call does not change a view already shown.
 */
package com.cylelin.android.gpstracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.utils.AttributeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists attributes, one "name: value" line each.
 */
public class RecyclerViewAttributeFragment extends Fragment {
    /**
     * Starts empty, so a view built before setAttributes shows no rows rather than failing.
     */
    private List<AttributeParser> attributes = new ArrayList<>();
    private AttributeListener listener;

    /**
     * The arguments are stored on the fragment; nothing here reads them back.
     */
    public static RecyclerViewAttributeFragment newInstance(Bundle arguments) {
        RecyclerViewAttributeFragment fragment = new RecyclerViewAttributeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> lines = new ArrayList<>();
        for (AttributeParser attribute : attributes) {
            // Name and value are joined with a colon, e.g. speed and 40 give "speed: 40"; a null
            // value prints as "null".
            lines.add(attribute.getName() + ": " + attribute.getValue());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, lines));
        return list;
    }

    public void setAttributes(List<AttributeParser> attributes) {
        this.attributes = attributes;
    }

    public void setListener(AttributeListener listener) {
        this.listener = listener;
    }
}
