package com.talderix.gooutdoors.services;

/**
 * Bound to Integer.TYPE, the primitive int class, not Integer.class.
 */
public final class IntPrimitiveClassProvider extends RealmDictionaryCreator {

    public static final IntPrimitiveClassProvider INSTANCE = new IntPrimitiveClassProvider();

    private IntPrimitiveClassProvider() {
        super(Integer.TYPE);
    }
}
