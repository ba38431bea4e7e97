/*
 * Declares a single no-argument completion hook for implementers to run.
 */
package client.app

interface Callback {
    fun onComplete()
}
