package app.listeners;

import enumlist.EntryList;
import utils.GraphicUtils;

public enum PermitType {
    License, Waterfowl, LEQ, Vessel, Award, DAY, Reservations;

    /**
     * Built once from values() at class initialisation; getEntries always returns this same
     * instance.
     */
    private static final EntryList entries = GraphicUtils.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
