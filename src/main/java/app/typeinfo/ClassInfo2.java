/*
 * Immutable pair of a class and its ComponentMetadata, both final and set only by the constructor.
 */
package app.typeinfo;

import metadata.ComponentMetadata;

public final class ClassInfo2 {
    public final Class<?> type;

    public final ComponentMetadata info;

    public ClassInfo2(Class<?> type, ComponentMetadata info) {
        this.type = type;
        this.info = info;
    }
}
