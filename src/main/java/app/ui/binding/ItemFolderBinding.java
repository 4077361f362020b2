/*
 * Gives typed access to one folder row, its image and its title, found under a LinearLayout root.
 * inflate creates the row from its layout, and bind can also take an existing view. bind looks up
 * image, then title, and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnenia.graphie.R;

/**
 * One row of the folders list: the folder's first image and its name.
 */
public final class ItemFolderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private ItemFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView title) {
        this.root = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFolderBinding bind(@NonNull View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root is cast to LinearLayout here, so a layout whose root is another view
                // type throws ClassCastException even when both children are present.
                return new ItemFolderBinding((LinearLayout) rootView, image, title);
            }
        }
        // For example, when image is found but title is not, id is R.id.title and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
