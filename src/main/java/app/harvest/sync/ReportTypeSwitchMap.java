/*
 * Declares an abstract class that has no members of its own.
 */
package app.harvest.sync;

public abstract class ReportTypeSwitchMap {
}
