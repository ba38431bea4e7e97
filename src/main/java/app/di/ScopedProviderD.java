/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderD {
    public final ServiceFactory container;

    public ScopedProviderD(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
