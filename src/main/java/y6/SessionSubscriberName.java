/*
 * Enum of three session subscriber names, with no fields or methods.
 */
package y6;

public enum SessionSubscriberName {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
