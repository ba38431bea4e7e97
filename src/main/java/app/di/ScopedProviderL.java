/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderL {
    public final ServiceFactory container;

    public ScopedProviderL(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
