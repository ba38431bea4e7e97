/*
 * Gives each ColumnSort constant a case number from 1 to 6, stored at the constant's ordinal in a
 * shared int array. A switch over ColumnSort can then look up its case in that array.
 */
package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.ColumnSort;
import com.talderix.gooutdoors.models.SortDirection;

public abstract class ColumnSortSwitchMap {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$ColumnSort;

    // Ordinal lookups for switches over these enums; constants missing at runtime are skipped.
    static {
        // The array is sized from ColumnSort.values() when the class loads, so any constant not
        // listed below keeps the default 0. For example, if TAGNumber has ordinal 2, columnMap[2]
        // becomes 4.
        int[] columnMap = new int[ColumnSort.values().length];
        try {
            columnMap[ColumnSort.NotchedDate.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            columnMap[ColumnSort.Description.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            columnMap[ColumnSort.ConfirmationNumber.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            columnMap[ColumnSort.TAGNumber.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            columnMap[ColumnSort.LicenseType.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            columnMap[ColumnSort.ConfigurationID.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        int[] directionMap = new int[SortDirection.values().length];
        try {
            directionMap[SortDirection.ASC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            directionMap[SortDirection.DESC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // The field is assigned once all column entries are written, during class initialisation.
        $SwitchMap$com$talderix$gooutdoors$models$ColumnSort = columnMap;
    }
}
