/*
 * Holds a shared static ProviderConfig built only from Object.class with a single ProviderEntry.
 * Each instance also has its own TypeRegistry and an AtomicReference.
 */
package app.typeinfo;

import component.ComponentFlags;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import registry.TypeRegistry;
import provider.ProviderConfig;
import provider.ProviderEntry;

public final class Defaults {

    /**
     * The lone entry has an empty list, ComponentFlags(0) and a null final argument. Being static,
     * one config object is shared by all Defaults instances.
     */
    public static final ProviderConfig DEFAULT = new ProviderConfig(Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new ProviderEntry(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new ComponentFlags(0),
                            null
                    )
            ), null
    );

    public final TypeRegistry registry = new TypeRegistry();

    /**
     * This starts out holding null. Its raw type lets any value be stored, so readers must cast.
     */
    public final AtomicReference pending = new AtomicReference<>();

}
