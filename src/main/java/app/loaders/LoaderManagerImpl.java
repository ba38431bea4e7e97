/*
 * Loader manager tied to a lifecycle owner. Its loaders live in a LoaderViewModel taken from the
 * given ViewModelStore through BindingSupport and the model's FACTORY. dump writes a Loaders
 * header to the writer when that model's array count d is positive. toString gives the manager's
 * identity hash, the owner's class name and the owner's identity hash.
 */
package app.loaders;

import app.support.BindingSupport;

import androidx.lifecycle.B_2;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;

import com.talderix.gooutdoors.models.ModelUtils;

import t.l_2;

public final class LoaderManagerImpl extends LoaderManagerUtils {
    public final B_2 lifecycleOwner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(B_2 lifecycleOwner, ViewModelStore viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        // The view model comes from the store passed in and is cast to LoaderViewModel. Its
        // loaders array is what dump reads.
        this.viewModel = (LoaderViewModel) new BindingSupport(viewModelStore, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    public final void dump(String prefix, PrintWriter writer) {
        l_2 loaderArray = this.viewModel.loaders;
        if (loaderArray.d > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaderArray.d > 0) {
                ModelUtils.requireNullObject(loaderArray.c[0]);
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaderArray.b[0]);
                writer.print(": ");
                throw null;
            }
        }
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("LoaderManager{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" in ");
        B_2 owner = this.lifecycleOwner;
        // A null owner prints "null", giving text such as LoaderManager{1a2b in null}}. Otherwise
        // the result looks like LoaderManager{1a2b in Owner{3c4d}}.
        if (owner == null) {
            builder.append("null");
        } else {
            String simpleName = owner.getClass().getSimpleName();
            // An empty simple name, as for an anonymous class, falls back to the full name cut
            // after its last '.' (char 46). For example, a.b.Outer$1 becomes Outer$1, and a name
            // with no dot is kept whole.
            if (simpleName.length() <= 0) {
                simpleName = owner.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(owner)));
        }
        builder.append("}}");
        return builder.toString();
    }
}
