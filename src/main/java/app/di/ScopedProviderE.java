/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderE {
    public final ServiceFactory container;

    public ScopedProviderE(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
