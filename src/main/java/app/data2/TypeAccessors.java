/*
 * Caches one TypeAccessor per supported type in static fields and registers each one in
 * accessorsByType, keyed by class. Each getter builds its accessor on the first call and then
 * stores it. It also puts the accessor into the map on every call, so repeated calls return the
 * same instance and rewrite the same map entry. The cached fields and the map are shared across
 * all callers.
 */
package app.data2;

import app.helpers.BrazeHelper;
import app.helpers.ConstructorRef;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class TypeAccessors {
    /**
     * Keys are Class objects. LinkedHashMap keeps insertion order, and putting an existing key
     * again does not move it, so the iteration order follows the first call to each getter.
     */
    public static final LinkedHashMap accessorsByType = new LinkedHashMap();
    public static TypeAccessor stringAccessor;
    public static TypeAccessor intAccessor;
    public static TypeAccessor longAccessor;
    public static TypeAccessor doubleAccessor;
    public static TypeAccessor booleanAccessor;
    public static TypeAccessor stringArrayAccessor;
    public static TypeAccessor intArrayAccessor;
    public static TypeAccessor longArrayAccessor;
    public static TypeAccessor doubleArrayAccessor;
    public static TypeAccessor booleanArrayAccessor;
    public static TypeAccessor jsonObjectAccessor;
    public static TypeAccessor jsonArrayAccessor;

    public static TypeAccessor forBoolean() {
        TypeAccessor typeAccessor = booleanAccessor;
        // Built only while the field is null; from then on the cached instance is reused.
        if (typeAccessor == null) {
            typeAccessor = new TypeAccessor(new ConstructorRef(28), new BrazeHelper(27));
        }
        booleanAccessor = typeAccessor;
        // The key is the primitive class boolean.class, not Boolean.class. A lookup by getClass()
        // on a boxed Boolean will therefore not find this entry; the same holds for the double,
        // int and long getters.
        accessorsByType.put(boolean.class, typeAccessor);
        return typeAccessor;
    }

    public static TypeAccessor forDouble() {
        TypeAccessor typeAccessor = doubleAccessor;
        if (typeAccessor == null) {
            // forDouble, forInt, forLong, forJsonObject and forString each make their own new
            // WebHelper(0) reader rather than sharing one instance.
            typeAccessor = new TypeAccessor(new WebHelper(0), new InAppMessageController(0));
        }
        doubleAccessor = typeAccessor;
        accessorsByType.put(double.class, typeAccessor);
        return typeAccessor;
    }

    public static TypeAccessor forInt() {
        TypeAccessor typeAccessor = intAccessor;
        if (typeAccessor == null) {
            typeAccessor = new TypeAccessor(new WebHelper(0), new WebHelper(1));
        }
        intAccessor = typeAccessor;
        accessorsByType.put(int.class, typeAccessor);
        return typeAccessor;
    }

    public static TypeAccessor forJsonObject() {
        TypeAccessor typeAccessor = jsonObjectAccessor;
        if (typeAccessor == null) {
            typeAccessor = new TypeAccessor(new WebHelper(0), new WebHelper(2));
        }
        jsonObjectAccessor = typeAccessor;
        accessorsByType.put(JSONObject.class, typeAccessor);
        return typeAccessor;
    }

    public static TypeAccessor forLong() {
        TypeAccessor typeAccessor = longAccessor;
        if (typeAccessor == null) {
            typeAccessor = new TypeAccessor(new WebHelper(0), new BrazeHelper(26));
        }
        longAccessor = typeAccessor;
        accessorsByType.put(long.class, typeAccessor);
        return typeAccessor;
    }

    public static TypeAccessor forStringArray() {
        TypeAccessor typeAccessor = stringArrayAccessor;
        if (typeAccessor == null) {
            typeAccessor = new TypeAccessor(new ConstructorRef(26), new BrazeHelper(28));
        }
        stringArrayAccessor = typeAccessor;
        // The key is the array class String[].class, so only lookups made with exactly that class
        // match.
        accessorsByType.put(String[].class, typeAccessor);
        return typeAccessor;
    }

    public static TypeAccessor forString() {
        TypeAccessor typeAccessor = stringAccessor;
        if (typeAccessor == null) {
            typeAccessor = new TypeAccessor(new WebHelper(0), new ConstructorRef(29));
        }
        stringAccessor = typeAccessor;
        accessorsByType.put(String.class, typeAccessor);
        return typeAccessor;
    }
}
