/*
 * Defines seven permit kinds with ordinals 0 to 6 in declaration order; getEntries() returns one
 * list built at class load.
 */
package app.listeners;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermitType {
    License, Waterfowl, LEQ, Vessel, Award, DAY, Reservations;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
