/*
 * Stands in for the interface that the data-binding annotation processor generates for an app. The processor
 * is not run in this build (the app's binding classes are already in its sources); nothing calls a getter on it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
