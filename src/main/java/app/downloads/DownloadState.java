/*
 * Lists five download states and exposes them as a Kotlin EnumEntries list, built once from
 * values() and cached.
 */
package app.downloads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadState {
    Downloading,
    Queued,
    Failed,
    Sync,
    ReadyToOpen;

    private static final EnumEntries<DownloadState> entries = EnumEntriesKt.enumEntries(DownloadState.values());

    public static EnumEntries<DownloadState> getEntries() {
        return entries;
    }

}
