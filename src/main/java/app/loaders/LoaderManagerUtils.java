/*
 * Creates a LoaderManagerImpl for an owner that must also be a ViewModelStoreOwner; otherwise the
 * cast throws ClassCastException.
 */
package app.loaders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManagerUtils {
    public static LoaderManagerImpl createLoaderManager(LifecycleOwner owner) {
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
