/*
 * Picks the WebView provider factory once at class load. It asks EntryPointAccessor for an
 * invocation handler; if the class lookup fails with ClassNotFoundException it uses
 * ReflectionFallbackFactory, and any other reflection error is rethrown unchecked. A handler that
 * is found is turned into a WebViewProviderFactoryBoundaryInterface and stored as the delegate of
 * a CompatHolder.
 */
package app.webview;

import app.compat.CompatHolder;
import app.entrypoints.EntryPointAccessor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderFactoryHolder {
    public static final ProviderFactory providerFactory;

    static {
        ProviderFactory factory;
        // The labelled block lets the fallback skip the wrapping steps and go straight to the
        // assignment below.
        create: {
            InvocationHandler handler;
            try {
                handler = EntryPointAccessor.fetchProviderFactoryHandler();
            } catch (IllegalAccessException e) {
                // Thrown from a static initializer, this fails class initialization, and later
                // uses of the class get NoClassDefFoundError.
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (ClassNotFoundException unused) {
                // No WebView provider with the support library glue is installed.
                factory = new ReflectionFallbackFactory();
                break create;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            WebViewProviderFactoryBoundaryInterface boundaryInterface = (WebViewProviderFactoryBoundaryInterface) M9.a_2.c(WebViewProviderFactoryBoundaryInterface.class,
                    handler);
            CompatHolder adapter = new CompatHolder(19);
            factory = adapter;
            // The delegate is set after construction, so the holder is complete only once this
            // line runs.
            adapter.delegate = boundaryInterface;
        }
        providerFactory = factory;
    }
}
