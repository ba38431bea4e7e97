/*
 * Marker interface with no members; HiltBaseFragment.injectDependencies casts generatedComponent
 * to it.
 */
package app.pages2;

public interface HiltComponentHolder {
}
