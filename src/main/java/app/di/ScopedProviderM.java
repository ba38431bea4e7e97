/*
 * Holds a ServiceFactory reference, set at construction; it has no behavior.
 */
package app.di;

public final class ScopedProviderM {
    public final ServiceFactory container;

    public ScopedProviderM(ServiceFactory serviceFactory) {
        this.container = serviceFactory;
    }
}
