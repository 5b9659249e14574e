/*
 * Callbacks that deliver lists of PointsTransaction to an implementer after they are loaded,
 * added, updated or deleted. As a BaseView, an implementer also fits BaseView parameters.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;

import java.util.List;

public interface PointsTransactionView extends BaseView {

    void onPointsTransactionsLoaded(List<PointsTransaction> pointsTransactions);

    void onPointsTransactionsAdded(List<PointsTransaction> pointsTransactions);

    void onPointsTransactionsUpdated(List<PointsTransaction> pointsTransactions);

    void onPointsTransactionsDeleted(List<PointsTransaction> pointsTransactions);

}
