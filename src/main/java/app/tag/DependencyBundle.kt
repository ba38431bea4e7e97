package app.tag

/**
 * What the view-model factory is built from: the names of the view models the components can
 * create, and the component pair that supplies their dependencies. Kind tells the merged uses
 * apart, as in the other classes of the app that take one.
 */
class DependencyBundle(val kind: Int, val keys: Set<String>, val dependencies: DependencyMap)
