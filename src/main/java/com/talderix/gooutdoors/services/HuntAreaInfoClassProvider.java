package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.HuntAreaInfo;

/**
 * Shared creator bound to HuntAreaInfo. The private constructor keeps INSTANCE the only instance.
 */
public final class HuntAreaInfoClassProvider extends RealmListParcelCreator {

    public static final HuntAreaInfoClassProvider INSTANCE = new HuntAreaInfoClassProvider();

    private HuntAreaInfoClassProvider() {
        super(HuntAreaInfo.class);
    }
}
