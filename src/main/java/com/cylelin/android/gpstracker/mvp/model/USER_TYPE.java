package com.cylelin.android.gpstracker.mvp.model;

/**
 * The kinds of user a list is filtered by: administrators, distributors, users with a user limit
 * (LIMITED) and all others (STANDARD). The chips show these names.
 */
public enum USER_TYPE
{
    /**
     * Ordinals follow this order, so reordering changes any use of ordinals.
     */
    ADMINISTRATOR,
    DISTRIBUTOR,
    LIMITED,
    STANDARD
}
