/*
 * Table indexed by DocumentType ordinal: Forms gets 1, CustomerReports gets 2, and any other
 * constant keeps 0.
 */
package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.DocumentType;

// Maps DocumentType ordinals to switch case indexes.
public abstract class DocumentTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DocumentType.values().length];
        // A missing constant leaves its slot 0 instead of stopping class loading.
        try {
            mapping[DocumentType.Forms.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DocumentType.CustomerReports.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
