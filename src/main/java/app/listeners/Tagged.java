/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package app.listeners;

public interface Tagged {
}
