/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderJ {
    public final ServiceFactory container;

    public ScopedProviderJ(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
