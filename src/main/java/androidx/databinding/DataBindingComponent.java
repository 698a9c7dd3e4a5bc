package androidx.databinding;

/**
 * The app's binding component, generated with the merged mapper: it lists the binding adapters
 * that need an instance, and the app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
