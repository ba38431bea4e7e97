/*
 * Two id kinds, FormID and SpeciesID, with their Kotlin EnumEntries list built once.
 */
package app.harvest.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IdKind {
    FormID,
    SpeciesID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
