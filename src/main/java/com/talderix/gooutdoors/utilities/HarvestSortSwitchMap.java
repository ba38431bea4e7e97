package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.HarvestGrouping;
import com.talderix.gooutdoors.models.HarvestSort;

/**
 * The two tables are independent, and each reads 0 for any constant not listed.
 */
public abstract class HarvestSortSwitchMap {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$HarvestGrouping;
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$HarvestSort;

    // Ordinal lookups for switches over these enums; constants missing at runtime are skipped.
    static {
        // Only TagYear (1) and SpeciesType (2) are mapped. Other groupings read 0.
        int[] groupingMap = new int[HarvestGrouping.values().length];
        try {
            groupingMap[HarvestGrouping.TagYear.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            groupingMap[HarvestGrouping.SpeciesType.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$HarvestGrouping = groupingMap;
        // Sorts are numbered 1 through 21 in the order listed below. Reordering or inserting
        // entries shifts the numbers that any switch over this table relies on. The array is sized
        // from HarvestSort.values() when the class loads, so a constant added to the enum but not
        // listed here reads 0. Ascending and descending variants of the same column sit next to
        // each other.
        int[] sortMap = new int[HarvestSort.values().length];
        try {
            sortMap[HarvestSort.NotImplemented.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.ConfirmationAscending.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.ConfirmationDescending.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.DeadlineDateSoonest.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.DeadlineDateLatest.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.DescriptionAscending.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.DescriptionDescending.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.HarvestTagIDAscending.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.HarvestTagIDDescending.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.LicenseTypeAscending.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.LicenseTypeDescending.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.NotchedDateRecent.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.NotchedDateOldest.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.SpeciesAscending.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.SpeciesDescending.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.StartDateNewest.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.StartDateOldest.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.TagNumberAscending.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.TagNumberDescending.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.TagYearNewest.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[HarvestSort.TagYearOldest.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$HarvestSort = sortMap;
    }
}
