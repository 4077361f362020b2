/*
 * Wraps a grid cell whose whole layout is one ImageView, so there are no children to look up and
 * no bind step. inflate casts the inflated root and the constructor stores it twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnenia.graphie.R;

/**
 * One cell of the images grid: a single image view, both root and image.
 */
public final class ItemImagesListBinding implements ViewBinding {

    @NonNull
    private final ImageView root;

    @NonNull
    public final ImageView image;

    /**
     * root and image are the same object, so anything set through one is seen through the other.
     */
    private ItemImagesListBinding(@NonNull ImageView rootView) {
        this.root = rootView;
        this.image = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static ItemImagesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_images_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not an ImageView.
        return new ItemImagesListBinding((ImageView) root);
    }
}
