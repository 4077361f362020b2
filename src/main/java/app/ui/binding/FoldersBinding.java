/*
 * Binds a layout rooted in a FrameLayout that holds a RecyclerView and a nested group. bind finds
 * the list, then finds the group and wraps it with EmptyGroupBinding.bind, throwing with the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnenia.graphie.R;

public final class FoldersBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView foldersData;

    @NonNull
    public final EmptyGroupBinding foldersEmptyGroup;

    private FoldersBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView foldersData,
            @NonNull EmptyGroupBinding foldersEmptyGroup) {
        this.root = rootView;
        this.foldersData = foldersData;
        this.foldersEmptyGroup = foldersEmptyGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FoldersBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            id = R.id.foldersData;
            RecyclerView foldersData = ViewBindings.findChildViewById(rootView, id);
            if (foldersData == null) {
                break missingId;
            }

            id = R.id.foldersEmptyGroup;
            // Fetched as a plain View, since only the nested bind below uses it.
            View foldersEmptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (foldersEmptyGroup == null) {
                break missingId;
            }
            // Called only after the null check. Any exception it throws leaves this method
            // directly, without the missing-id message below.
            EmptyGroupBinding binding_foldersEmptyGroup = EmptyGroupBinding.bind(foldersEmptyGroup);

            // A root that is not a FrameLayout throws ClassCastException here, after both lookups.
            return new FoldersBinding((FrameLayout) rootView, foldersData,
                    binding_foldersEmptyGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
