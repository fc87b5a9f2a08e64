package android.databinding;

/**
 * Handed to every binding and to the mapper. The app declares no instance binding adapters, so
 * the component has no getters.
 */
public interface DataBindingComponent {
}
