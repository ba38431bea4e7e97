/*
 * A fixed expiry that reports -2 for both its expiry time and its time remaining.
 */
package app.data2;

public final class SessionExpiry extends Expiry {
    @Override
    public final long expiryTime() {
        return -2L;
    }

    @Override
    public final long timeRemaining() {
        return -2L;
    }
}
