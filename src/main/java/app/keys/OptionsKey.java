/*
 * Singleton key whose equality and hash read no instance state. equals returns true for the same
 * object and false for any non-OptionsKey. Otherwise it returns the result of BooleanChecks
 * comparisons of null with null. hashCode hashes a fixed array, so every instance gets one
 * constant hash.
 */
package app.keys;

import java.util.Arrays;

import keyed.Keyed;
import checks.BooleanChecks;

public final class OptionsKey implements Keyed {

    public static final OptionsKey INSTANCE = new OptionsKey();

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof OptionsKey))
            return false;
        // No fields are compared: each call passes null on both sides, so any two OptionsKey
        // instances get the same outcome.
        return (BooleanChecks.areEqual(null, null) && BooleanChecks.areEqual(null, null)) && BooleanChecks.areEqual(null, null) && BooleanChecks.areEqual(null, null) && BooleanChecks.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Slots 0, 1, 3 and 4 hold false and the rest hold null, so Arrays.hashCode always sees
        // the same nine values.
        Object[] values = new Object[9];
        Boolean bool = Boolean.valueOf(false);
        values[0] = bool;
        values[1] = bool;
        String str = null;
        values[2] = str;
        values[3] = bool;
        values[4] = bool;
        values[5] = str;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}
