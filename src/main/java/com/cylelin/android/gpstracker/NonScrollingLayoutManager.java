/*
 * Lays out RecyclerView items as a linear list but stops the RecyclerView from handling vertical
 * scrolling itself.
 */
package com.cylelin.android.gpstracker;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

 /**
  * Linear layout manager whose canScrollVertically() override always answers false.
  */
 class NonScrollingLayoutManager extends LinearLayoutManager {
  final FuelCalculationActivity activity;

     NonScrollingLayoutManager(FuelCalculationActivity activity, Context context) {
        // The one-argument super constructor gives LinearLayoutManager its default vertical
        // orientation.
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
