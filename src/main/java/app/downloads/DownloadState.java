package app.downloads;

import P2.h_2;

/**
 * values() returns these constants in this declaration order.
 */
public enum DownloadState {
    Downloading,
    Queued,
    Failed,
    Sync,
    ReadyToOpen;

    private static final B7.a_2 entries = h_2.k(DownloadState.values());

    public static B7.a_2 getEntries() {
        return entries;
    }

}
