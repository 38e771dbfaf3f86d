package android.databinding;

/**
 * Written as the data binding compiler generates it; the app has no instance binding adapters, so
 * it declares no getters.
 */
public interface DataBindingComponent {
}
