/*
 * Empty marker interface; it declares no members.
 */
package app.di;

public interface ActivityMarker {
}
