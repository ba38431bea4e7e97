/*
 * An expiry compares by its expiryTime value alone: equals and hashCode both ignore the subclass,
 * so two Expiry objects with the same time are equal. The three shared singletons return fixed
 * negative times of -2, -1 and -3, which keeps each of them distinct from the others. A
 * TimedExpiry gets its time from its own fields.
 */
package app.data2;

public abstract class Expiry {
    public static final SessionExpiry SESSION_EXPIRY = new SessionExpiry();
    public static final NeverExpiry NEVER_EXPIRY = new NeverExpiry();
    public static final RestartExpiry RESTART_EXPIRY = new RestartExpiry();

    public abstract long expiryTime();

    public abstract long timeRemaining();

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Expiry) && expiryTime() == ((Expiry) obj).expiryTime();
    }

    @Override
    public final int hashCode() {
        // Folds both halves of expiryTime together. Depends only on expiryTime, as equals
        // does.
        long time = expiryTime();
        return ((((int) (time ^ (time >> 32))) + 217) * 31);
    }
}
