// Stand-in for androidx.viewbinding (not served by any registry here): the view lookup that the
// hand-written bindings in app.ui.binding call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookups of the views a binding holds. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /** The first child of [rootView] (depth first, the root left out) with the given id, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Given View.NO_ID, this stub returns the first child that has no id, while the
            // library's lookup returns null.
            if (child.getId() == id) {
                return (T) child;
            }
            View found = findChildViewById(child, id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
