package app.inject;

/**
 * Caches without locking. Concurrent first calls may each invoke the delegate, and the last write
 * wins.
 */
public final class SingleCheckProvider implements t7.a_2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile t7.a_2 delegate;
    public volatile Object instance;

    public static t7.a_2 wrap(t7.a_2 provider) {
        // Providers that already cache are returned unwrapped.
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
            t7.a_2 provider = this.delegate;
            // A null delegate means another call has finished, so its stored instance is returned.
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
