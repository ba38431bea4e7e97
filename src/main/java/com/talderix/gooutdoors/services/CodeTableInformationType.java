package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.CodeTableInformation;

/**
 * Singleton creator bound to the CodeTableInformation class.
 */
public final class CodeTableInformationType extends RealmListParcelCreator {
    public static final CodeTableInformationType INSTANCE = new CodeTableInformationType();

    private CodeTableInformationType() {
        // The double cast is needed because the superclass takes Class<Object>.
        super((Class<Object>) (Class) CodeTableInformation.class);
    }
}
