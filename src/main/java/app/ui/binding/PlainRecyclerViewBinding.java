/*
 * Treats the inflated root, which must be an ElevationRecyclerView, as the whole binding: getRoot
 * and recyclerView return the same object, and no child is looked up.
 */
package app.ui.binding;

import android.view.View;

import com.ixnenia.magta.views.ElevationRecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainRecyclerViewBinding implements ViewBinding {

    @NonNull
    private final ElevationRecyclerView root;

    @NonNull
    public final ElevationRecyclerView recyclerView;

    private PlainRecyclerViewBinding(@NonNull ElevationRecyclerView rootView,
            @NonNull ElevationRecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ElevationRecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static PlainRecyclerViewBinding bind(@NonNull View rootView) {
        // A null argument throws NullPointerException with the message rootView before the cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ElevationRecyclerView recyclerView = (ElevationRecyclerView) rootView;
        // The cast view is passed twice, and there is no missing-view path; the only failures are
        // a null root or a root of the wrong type.
        return new PlainRecyclerViewBinding(recyclerView, recyclerView);
    }
}
