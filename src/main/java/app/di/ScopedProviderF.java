/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderF {
    public final ServiceFactory container;

    public ScopedProviderF(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
