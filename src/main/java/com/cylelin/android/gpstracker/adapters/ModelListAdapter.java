package com.cylelin.android.gpstracker.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * One-line list of models, labelled by the given function; filter keeps those whose label holds
 * the query.
 */
public class ModelListAdapter<T> extends ArrayAdapter<String> {
    private final List<T> items;
    private final List<T> shown = new ArrayList<>();
    private final Function<T, String> label;

    public ModelListAdapter(Context context, List<T> items, Function<T, String> label) {
        super(context, android.R.layout.simple_list_item_1);
        this.items = items;
        this.label = label;
        // Filtering with "" here starts the list with every item whose label is not null.
        filter("");
    }

    /**
     * Keeps the items whose label contains the query, ignoring case; an empty query shows all.
     */
    public void filter(String query) {
        // Locale.ROOT keeps matching independent of the device language. For example, "AL" matches
        // "Alice" and "Sal".
        String lower = query == null ? "" : query.toLowerCase(Locale.ROOT);
        shown.clear();
        clear();
        for (T item : items) {
            String text = label.apply(item);
            if (text != null && text.toLowerCase(Locale.ROOT).contains(lower)) {
                // shown stays parallel to the adapter rows, which getModel relies on.
                shown.add(item);
                add(text);
            }
        }
    }

    /**
     * The item shown at a position of the filtered list.
     */
    public T getModel(int position) {
        return shown.get(position);
    }
}
