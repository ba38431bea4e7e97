package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The ViewDataBinding calls that the app's DataBinderMapperImpl makes while it builds a binding in
 * place of the binding's own constructor: mapping the views, tagging the root and linking an
 * included binding to its container. They are protected in ViewDataBinding, so they are made here,
 * in its package.
 */
public final class BindingMapperCalls {

    private BindingMapperCalls() {
    }

    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainedBinding(ViewDataBinding included, ViewDataBinding container) {
        included.setContainedBinding(container);
    }
}
