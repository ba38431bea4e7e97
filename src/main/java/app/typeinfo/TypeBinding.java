/*
 * Immutable pair linking a class to its TypeMetadata descriptor, with both fields set once in the
 * constructor.
 */
package app.typeinfo;

import metadata.TypeMetadata;

public final class TypeBinding {
    public final Class<?> type;
    public final TypeMetadata descriptor;

    public TypeBinding(Class<?> type, TypeMetadata descriptor) {
        this.type = type;
        this.descriptor = descriptor;
    }
}
