/*
 * Abstract binding that holds one ImageView and one TextView as final fields for subclasses.
 * Passing defaultIndex, 0, as the local field count means no observable fields are watched.
 */
package app.databinding;

public abstract class BaseImageTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex = 0;
    public BaseImageTextBinding(Object bindingComponent, android.view.View view, android.widget.ImageView imageView, android.widget.TextView textView) {
        super(bindingComponent, view, defaultIndex);
        this.imageView = imageView;
        this.textView = textView;
    }
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;
}
