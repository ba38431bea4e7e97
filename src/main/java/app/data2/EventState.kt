package app.data2

/**
 * Marks a helper that the app's event code may hold as one of its state objects.
 */
interface EventState
