package app.failures

/**
 * Decides what a failure turns into: a value to go on with, or a rethrow.
 */
interface FailureHandler {
    fun onFailure(failure: FailureException): Any
}
