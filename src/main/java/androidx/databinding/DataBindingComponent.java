package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes for each app. No binding
 * adapter of this app is an instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
