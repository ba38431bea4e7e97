/*
 * View model that owns the loader array read by LoaderManagerImpl and is created through the
 * static FACTORY. onCleared is called when the view model is cleared; it ends by nulling the first
 * d slots and setting the count d to 0.
 */
package app.loaders;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.ViewModel;

import com.talderix.gooutdoors.models.ModelUtils;

import t.l_2;

public final class LoaderViewModel extends ViewModel {
    public static final e0_2 FACTORY = new e0_2(1);
    public final l_2 loaders = new l_2();

    public final void onCleared() {
        l_2 loaderArray = this.loaders;
        int size = loaderArray.d;
        if (size > 0) {
            ModelUtils.requireNullObject(loaderArray.c[0]);
            throw null;
        }
        Object[] values = loaderArray.c;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        loaderArray.d = 0;
    }
}
