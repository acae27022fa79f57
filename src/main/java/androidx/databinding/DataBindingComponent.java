package androidx.databinding;

/**
 * The component interface that a data binding build generates for the app; no binding adapter here
 * needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
