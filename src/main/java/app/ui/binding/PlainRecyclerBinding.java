/*
 * Wraps a layout whose root is itself an ElevationRecyclerView and exposes it as both the root and
 * recyclerView; bind does no child lookups.
 */
package app.ui.binding;

import android.view.View;

import com.ixnenia.magta.views.ElevationRecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainRecyclerBinding implements ViewBinding {

    @NonNull
    private final ElevationRecyclerView root;

    @NonNull
    public final ElevationRecyclerView recyclerView;

    private PlainRecyclerBinding(@NonNull ElevationRecyclerView rootView,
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
    public static PlainRecyclerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is caught here and reported with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class throws ClassCastException; the same object then fills both
        // constructor slots.
        ElevationRecyclerView recyclerView = (ElevationRecyclerView) rootView;
        return new PlainRecyclerBinding(recyclerView, recyclerView);
    }
}
