// Stand-in for databinding-runtime's ViewDataBinding: the base of the app's hand-written *Binding classes.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }
}
