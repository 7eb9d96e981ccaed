// Stand-in for databinding-runtime's DataBindingUtil: layout "activity_foo_bar" maps to com.alretia.jidao.databinding.ActivityFooBarBinding.bind(View).
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Unlike the library, which looks the binding up through its generated mapper, this stub
        // builds the class name from the layout name and binds it by reflection.
        StringBuilder cls = new StringBuilder("com.alretia.jidao.databinding.");
        for (String part : activity.getResources().getResourceEntryName(layoutId).split("_")) {
            cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        cls.append("Binding");
        try {
            return (T) Class.forName(cls.toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding class " + cls, e);
        }
    }
}
