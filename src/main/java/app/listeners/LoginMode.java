/*
 * Defines three login modes with ordinals 0 to 2, exposed through an EnumEntries list built once.
 */
package app.listeners;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginMode {
    Full, OnlySSN, EmailPW;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
