/*
 * A fixed expiry that reports -3 for both its expiry time and its time remaining.
 */
package app.data2;

public final class RestartExpiry extends Expiry {
    @Override
    public final long expiryTime() {
        return -3L;
    }

    @Override
    public final long timeRemaining() {
        return -3L;
    }
}
