// Stand-in for the androidx data-binding runtime (not served on Maven Central).
package androidx.databinding;

/**
 * Passed to every binding; the app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
