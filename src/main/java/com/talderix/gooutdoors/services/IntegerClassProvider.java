package com.talderix.gooutdoors.services;

/**
 * Despite the name, this binds Integer.TYPE, the primitive int class, not Integer.class.
 */
public final class IntegerClassProvider extends RealmListParcelCreator {

    public static final IntegerClassProvider INSTANCE = new IntegerClassProvider();

    private IntegerClassProvider() {
        super(Integer.TYPE);
    }
}
