package androidx.databinding;

/**
 * The app's binding component, as the data-binding compiler writes it: the app's layouts use no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
