/*
 * A fixed expiry that reports -1 for both its expiry time and its time remaining.
 */
package app.data2;

public final class NeverExpiry extends Expiry {
    @Override
    public final long expiryTime() {
        return -1L;
    }

    @Override
    public final long timeRemaining() {
        return -1L;
    }
}
