package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for the app. Every binding
 * adapter the app uses is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
