/*
 * Wraps a Provider and caches its result without locking. A caller that finds no cached value
 * calls the delegate, stores the result and then drops the delegate. Threads that race here may
 * each call the delegate, and the last store wins.
 */
package app.inject;

public final class SingleCheckProvider implements javax.inject.Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile javax.inject.Provider delegate;
    public volatile Object instance;

    public static javax.inject.Provider wrap(javax.inject.Provider provider) {
        // A DoubleCheckedProvider is also returned unwrapped, since it already caches its own
        // result.
        if ((provider instanceof SingleCheckProvider) || (provider instanceof DoubleCheckedProvider)) {
            return provider;
        }
        SingleCheckProvider singleCheckProvider = new SingleCheckProvider();
        singleCheckProvider.instance = UNINITIALIZED;
        singleCheckProvider.delegate = provider;
        return singleCheckProvider;
    }

    @Override
    public Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            javax.inject.Provider provider = this.delegate;
            // instance is written before delegate is cleared, and both are volatile. Seeing a null
            // delegate therefore means a stored value is visible to read back.
            if (provider == null) {
                return this.instance;
            }
            result = provider.get();
            this.instance = result;
            this.delegate = null;
        }
        return result;
    }
}
