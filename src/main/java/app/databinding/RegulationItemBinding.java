package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.modules.other.viewmodels.RegulationViewModel;

/**
 * The icon and label views are fixed at construction. position and viewModel are public and are
 * read by RegulationItemBindingImpl.executeBindings on each rebind.
 */
public abstract class RegulationItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView iconView;
    public final TextView labelView;
    public Integer position;
    public RegulationViewModel viewModel;

    public RegulationItemBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
