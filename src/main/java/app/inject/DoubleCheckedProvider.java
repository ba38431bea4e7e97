/*
 * Wraps a Provider so the first result its delegate returns is cached and returned by later calls.
 * A volatile read of the cached value skips the lock once a value is stored. Otherwise get locks
 * the wrapper, checks again, calls the delegate, stores the result and drops the delegate.
 */
package app.inject;

public final class DoubleCheckedProvider implements javax.inject.Provider {
    /**
     * A sentinel distinct from any delegate result, so even a null result is cached and returned.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile javax.inject.Provider delegate;
    public volatile Object instance;

    public static javax.inject.Provider wrap(javax.inject.Provider provider) {
        // An already wrapped provider is returned as is, so wrapping twice adds no second layer.
        if (provider instanceof DoubleCheckedProvider) {
            return provider;
        }
        DoubleCheckedProvider doubleCheckedProvider = new DoubleCheckedProvider();
        doubleCheckedProvider.instance = UNINITIALIZED;
        doubleCheckedProvider.delegate = provider;
        return doubleCheckedProvider;
    }

    @Override
    public Object get() {
        Object result;
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        synchronized (this) {
            result = this.instance;
            if (result == uninitialized) {
                result = this.delegate.get();
                // Re-read after the delegate call, because a reentrant get on the same thread can
                // already have stored a value. The same object is accepted; a different one throws
                // IllegalStateException.
                Object existing = this.instance;
                if (existing != uninitialized && existing != result) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
                }
                this.instance = result;
                // The value is stored before the delegate is dropped. Later calls return the
                // cached value and never touch the null delegate.
                this.delegate = null;
            }
        }
        return result;
    }
}
