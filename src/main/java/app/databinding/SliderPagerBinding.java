/*
 * Abstract binding for a viewer layout. It keeps a pager, a slider with its value label, title and
 * subtitle texts, a progress bar with its label, and a fullscreen image view as final fields. It
 * observes no local fields. SliderProgressBinding extends it, and the static inflate uses
 * DataBindingUtil with the pdf view layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.slider.Slider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class SliderPagerBinding extends androidx.databinding.ViewDataBinding {
    public static final int dataBindingIndex;
    public final ImageView ivfullscreen;
    public final ViewPager2 pager;
    public final TextView progressLabel;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Slider valueSlider;
    public final TextView valueLabel;

    static {
        dataBindingIndex = 0;
    }

    /**
     * Parameters run title, subtitle, slider, value label, pager, progress bar, fullscreen image,
     * progress label. Five are TextViews, so a swap among them compiles and wires the wrong text.
     */
    public SliderPagerBinding(Object bindingComponent, View view, TextView titleText, TextView subtitleText, Slider valueSlider, TextView valueLabel, ViewPager2 pager, ProgressBar progressBar, ImageView ivfullscreen, TextView progressLabel) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueSlider = valueSlider;
        this.valueLabel = valueLabel;
        this.pager = pager;
        this.progressBar = progressBar;
        this.ivfullscreen = ivfullscreen;
        this.progressLabel = progressLabel;
    }

    /** Inflates pdf_view_fragment, the layout that this binding's generated subclass binds. */
    public static SliderPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pdf_view_fragment, root, attachToRoot);
    }
}
