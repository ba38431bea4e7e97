/*
 * An expiry at the moment value + ttl. Time remaining is measured against the current time in
 * seconds: for example, value 100 and ttl 60 at time 130 leave 30, and the result turns negative
 * once that moment has passed.
 */
package app.data2;

import app.util.CompatUtils;

public final class TimedExpiry extends Expiry {
    public final long value;
    public final long ttl;

    public TimedExpiry(long value, long ttl) {
        this.value = value;
        this.ttl = ttl;
    }

    @Override
    public final long expiryTime() {
        return this.ttl + this.value;
    }

    @Override
    public final long timeRemaining() {
        return (this.value + this.ttl) - CompatUtils.currentTimeSeconds();
    }
}
