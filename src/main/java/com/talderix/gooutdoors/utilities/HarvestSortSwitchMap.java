/*
 * Gives two enums case numbers for switches: ReportTagType grouping constants get 1 or 2, and
 * TagSortOption constants get 1 through 21. Each number is stored at the constant's ordinal in
 * that enum's own int array. A switch over either enum reads array[constant.ordinal()] and
 * branches on the value; 0 means the constant was not listed. Both arrays are filled once, when
 * the class loads.
 */
package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.models.ReportTagType;
import com.talderix.gooutdoors.models.TagSortOption;

public abstract class HarvestSortSwitchMap {
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$HarvestGrouping;
    public static final int[] $SwitchMap$com$talderix$gooutdoors$models$HarvestSort;

    // Ordinal lookups for switches over these enums; constants missing at runtime are skipped.
    static {
        // Only TagYear and SpeciesType are listed, so any other ReportTagType reads 0, a value
        // that no case number here uses.
        int[] groupingMap = new int[ReportTagType.values().length];
        try {
            groupingMap[ReportTagType.TagYear.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            groupingMap[ReportTagType.SpeciesType.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$talderix$gooutdoors$models$HarvestGrouping = groupingMap;
        // Sorts are numbered 1 through 21 in the order listed below. Reordering or inserting
        // entries shifts the numbers that any switch over this table relies on. The array is sized
        // from TagSortOption.values() when the class loads, so a constant added to the enum but not
        // listed here reads 0. Ascending and descending variants of the same column sit next to
        // each other.
        int[] sortMap = new int[TagSortOption.values().length];
        try {
            // NotImplemented takes case 1, ahead of all the column sorts.
            sortMap[TagSortOption.NotImplemented.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.ConfirmationAscending.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Worked example: if ConfirmationDescending has ordinal 2, sortMap[2] becomes 3, so a
            // switch given that constant reads 3 and takes case 3.
            sortMap[TagSortOption.ConfirmationDescending.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.DeadlineDateSoonest.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.DeadlineDateLatest.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.DescriptionAscending.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.DescriptionDescending.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.HarvestTagIDAscending.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.HarvestTagIDDescending.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.LicenseTypeAscending.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.LicenseTypeDescending.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.NotchedDateRecent.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.NotchedDateOldest.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.SpeciesAscending.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.SpeciesDescending.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.StartDateNewest.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.StartDateOldest.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.TagNumberAscending.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.TagNumberDescending.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.TagYearNewest.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMap[TagSortOption.TagYearOldest.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        // Assigned only after all 21 writes, so the field never exposes a partly filled table.
        $SwitchMap$com$talderix$gooutdoors$models$HarvestSort = sortMap;
    }
}
