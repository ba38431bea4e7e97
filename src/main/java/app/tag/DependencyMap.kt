package app.tag

/**
 * The app component (instance) and the activity component that a view model's dependencies are
 * taken from.
 */
class DependencyMap(val kind: Int, val instance: Any, val activityComponent: Any)
