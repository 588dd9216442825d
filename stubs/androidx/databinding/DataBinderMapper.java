// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding, not served): the
// layout id -> binding class table that the app ships as <app package>.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

/**
 * Lacks the library's getDataBinder overload for View[] roots.
 */
public abstract class DataBinderMapper {

    /**
     * A new binding for view, inflated from layoutId; null when the layout has no binding class.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
