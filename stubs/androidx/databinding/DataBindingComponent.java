// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding, not served; the
// compiler makes it to hand binding adapter instances to the bindings). The app's bindings use only
// static adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
