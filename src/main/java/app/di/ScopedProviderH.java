/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderH {
    public final ServiceFactory container;

    public ScopedProviderH(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
