/*
 * Declares an abstract class that has no members of its own.
 */
package app.downloads;

public abstract class DownloadStateSwitchMap {
}
