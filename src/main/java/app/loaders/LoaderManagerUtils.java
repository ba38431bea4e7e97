package app.loaders;

import androidx.lifecycle.B_2;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManagerUtils {
    /**
     * The owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public static LoaderManagerImpl createLoaderManager(B_2 owner) {
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
