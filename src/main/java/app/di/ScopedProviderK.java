/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderK {
    public final ServiceFactory container;

    public ScopedProviderK(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
