package app.di;

/**
 * Holds a single ServiceFactory reference, fixed at construction.
 */
public final class ScopedProvider {
    public final ServiceFactory container;

    public ScopedProvider(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
