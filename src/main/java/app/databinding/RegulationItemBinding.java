package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.f_2;

import com.talderix.gooutdoors.modules.other.viewmodels.RegulationViewModel;

/**
 * The icon and label views are fixed at construction. position and viewModel are public and are
 * read by RegulationItemBindingImpl.H on each rebind.
 */
public abstract class RegulationItemBinding extends f_2 {
    public static final int NO_ID = 0;
    public final ImageView iconView;
    public final TextView labelView;
    public Integer position;
    public RegulationViewModel viewModel;

    public RegulationItemBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(0, view, obj);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
