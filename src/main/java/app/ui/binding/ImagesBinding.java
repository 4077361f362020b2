/*
 * Binds a layout rooted in a FrameLayout that holds a nested group and a RecyclerView. bind
 * resolves the group and wraps it in its own binding before it looks up the list, then builds the
 * binding with the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnenia.graphie.R;

public final class ImagesBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final EmptyGroupBinding imagesEmptyGroup;

    @NonNull
    public final RecyclerView imagesList;

    private ImagesBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyGroupBinding imagesEmptyGroup, @NonNull RecyclerView imagesList) {
        this.root = rootView;
        this.imagesEmptyGroup = imagesEmptyGroup;
        this.imagesList = imagesList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImagesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            id = R.id.imagesEmptyGroup;
            View imagesEmptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (imagesEmptyGroup == null) {
                break missingId;
            }
            // The nested bind runs before imagesList is checked, so a failure inside it surfaces
            // even when the list is also missing.
            EmptyGroupBinding binding_imagesEmptyGroup = EmptyGroupBinding.bind(imagesEmptyGroup);

            id = R.id.imagesList;
            RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
            if (imagesList == null) {
                break missingId;
            }

            // Argument order follows the constructor: the nested binding comes before the list.
            return new ImagesBinding((FrameLayout) rootView, binding_imagesEmptyGroup, imagesList);
        }
        // Reached only by a break, with id set to either the group id or the list id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
