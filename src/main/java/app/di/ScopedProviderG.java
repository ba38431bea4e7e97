/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderG {
    public final ServiceFactory container;

    public ScopedProviderG(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
