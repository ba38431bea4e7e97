package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.f_2;

/**
 * Pairs an ImageView with a TextView. Both are final and assigned only in the constructor.
 */
public abstract class ImageLabelBinding extends f_2 {
    public static final int NONE;
    public final ImageView imageView;
    public final TextView textView;

    static {
        NONE = 0;
    }

    public ImageLabelBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(0, view, obj);
        this.imageView = imageView;
        this.textView = textView;
    }
}
