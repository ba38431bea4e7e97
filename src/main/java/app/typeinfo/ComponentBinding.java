package app.typeinfo;

import metadata.ModelMapping;

/**
 * Immutable holder tying a class to a base class and a ModelMapping. All three fields are final
 * and assigned once in the constructor.
 */
public final class ComponentBinding {
    public final Class<?> type;

    public final Class<?> baseType;

    public final ModelMapping config;

    public ComponentBinding(Class<?> type, Class<?> baseType, ModelMapping config) {
        this.type = type;
        this.baseType = baseType;
        this.config = config;
    }
}
