package app.listeners;

import enumlist.EntryList;
import utils.GraphicUtils;

public enum LoginMode {
    /**
     * Declaration order sets the ordinals, which LoginModeMapper uses as array indices.
     */
    Full, OnlySSN, EmailPW;

    private static final EntryList entries = GraphicUtils.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
