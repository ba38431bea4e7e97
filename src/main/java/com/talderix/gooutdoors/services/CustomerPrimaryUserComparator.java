/*
 * Orders Customers with isPrimaryUser() true ahead of all others.
 */
package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.Customer;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class CustomerPrimaryUserComparator implements Comparator {
    /**
     * Negated, a primary user becomes false, which orders before true; equal flags give 0.
     */
    @Override
    public final int compare(Object first, Object second) {
        // Primary users sort first.
        return ComparisonsKt.compareValues(!((Customer) first).isPrimaryUser(), !((Customer) second).isPrimaryUser());
    }
}
