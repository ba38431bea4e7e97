package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.Customer;

import java.util.Comparator;

/**
 * Both arguments are cast to Customer, so other element types throw ClassCastException. Null
 * elements also fail.
 */
public final class CustomerPrimaryUserComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Primary users sort first.
        return C9.d_2.c(!((Customer) first).isPrimaryUser(), !((Customer) second).isPrimaryUser());
    }
}
