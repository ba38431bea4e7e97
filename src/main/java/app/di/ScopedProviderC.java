/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderC {
    public final ServiceFactory container;

    public ScopedProviderC(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
