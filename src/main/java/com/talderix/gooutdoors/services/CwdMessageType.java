package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.CWDMessage;

/**
 * Singleton creator bound to the CWDMessage class.
 */
public final class CwdMessageType extends RealmListParcelCreator {
    public static final CwdMessageType INSTANCE = new CwdMessageType();

    private CwdMessageType() {
        // Cast through raw Class because the superclass takes Class<Object>.
        super((Class<Object>) (Class) CWDMessage.class);
    }
}
