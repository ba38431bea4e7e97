package app.tag

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory

/**
 * What the view-model factory is built from: the names of the view models the components can
 * create, and the component pair that supplies their dependencies. Kind tells the merged uses
 * apart, as in the other classes of the app that take one.
 */
class DependencyBundle(val kind: Int, val keys: Set<String>, val dependencies: DependencyMap) {

    /** Hilt's factory of view-model factories over the named view models that the build holds. */
    fun internalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        val classes = keys.mapNotNull { runCatching { Class.forName(it) }.getOrNull() }
        dependencies.keys = classes.toSet()
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(classes.associateWith { true }, dependencies)
    }
}
