/*
 * Holds the image and label views of the item_legend_child_view layout in final fields and creates
 * the binding through DataBindingUtil, which picks the concrete binding class for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class ImageLabelBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView imageView;
    public final TextView textView;

    static {
        NONE = 0;
    }

    public ImageLabelBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    /** Inflates item_legend_child_view, the layout that this binding's generated subclass binds. */
    public static ImageLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to ImageLabelBinding here, so a layout bound to another type
        // fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_legend_child_view, root, attachToRoot);
    }
}
