/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderI {
    public final ServiceFactory container;

    public ScopedProviderI(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
