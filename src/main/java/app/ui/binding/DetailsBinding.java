/*
 * Binds a layout rooted in a ConstraintLayout and exposes an extended action button, a
 * RecyclerView, a container, a card, a scroll view and a photo view. bind checks seven children in
 * alphabetical order of id name, and each of them must exist. It then passes them, with the cast
 * root, to the private constructor. The first missing id ends the method with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnenia.graphie.R;
import com.ixnenia.magta.views.ElevationScrollView;

public final class DetailsBinding implements ViewBinding {

    /**
     * The root here is the ConstraintLayout, while detailsLayoutScroll is a separate child found
     * by lookup, so the two are distinct objects.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ExtendedFloatingActionButton detailsActions;

    @NonNull
    public final RecyclerView detailsInformation;

    @NonNull
    public final LinearLayout detailsLayoutContainer;

    @NonNull
    public final MaterialCardView detailsLayoutMap;

    @NonNull
    public final ElevationScrollView detailsLayoutScroll;

    @NonNull
    public final ShapeableImageView detailsPhoto;

    /**
     * Arguments are assigned as given; the non-null annotations are not checked at runtime, so the
     * guarantee comes from the null checks in bind.
     */
    private DetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExtendedFloatingActionButton detailsActions,
            @NonNull RecyclerView detailsInformation,
            @NonNull LinearLayout detailsLayoutContainer,
            @NonNull MaterialCardView detailsLayoutMap,
            @NonNull ElevationScrollView detailsLayoutScroll,
            @NonNull FragmentContainerView detailsMap,
            @NonNull ShapeableImageView detailsPhoto) {
        this.root = rootView;
        this.detailsActions = detailsActions;
        this.detailsInformation = detailsInformation;
        this.detailsLayoutContainer = detailsLayoutContainer;
        this.detailsLayoutMap = detailsLayoutMap;
        this.detailsLayoutScroll = detailsLayoutScroll;
        this.detailsPhoto = detailsPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            id = R.id.detailsActions;
            // Each assignment from findChildViewById casts to the declared type, so a view with
            // this id but a different class throws ClassCastException instead of reaching the
            // missing-view error.
            ExtendedFloatingActionButton detailsActions = ViewBindings.findChildViewById(rootView, id);
            if (detailsActions == null) {
                break missingId;
            }

            id = R.id.detailsInformation;
            RecyclerView detailsInformation = ViewBindings.findChildViewById(rootView, id);
            if (detailsInformation == null) {
                break missingId;
            }

            id = R.id.detailsLayoutContainer;
            LinearLayout detailsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayoutContainer == null) {
                break missingId;
            }

            id = R.id.detailsLayoutMap;
            MaterialCardView detailsLayoutMap = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayoutMap == null) {
                break missingId;
            }

            id = R.id.detailsLayoutScroll;
            ElevationScrollView detailsLayoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayoutScroll == null) {
                break missingId;
            }

            // The FragmentContainerView must be present or bind throws; removing it from the
            // layout breaks every caller of bind.
            id = R.id.detailsMap;
            FragmentContainerView detailsMap = ViewBindings.findChildViewById(rootView, id);
            if (detailsMap == null) {
                break missingId;
            }

            id = R.id.detailsPhoto;
            ShapeableImageView detailsPhoto = ViewBindings.findChildViewById(rootView, id);
            if (detailsPhoto == null) {
                break missingId;
            }

            // The root is cast only here, after all seven lookups pass; a root that is not a
            // ConstraintLayout fails with ClassCastException.
            return new DetailsBinding((ConstraintLayout) rootView, detailsActions,
                    detailsInformation, detailsLayoutContainer, detailsLayoutMap,
                    detailsLayoutScroll, detailsMap, detailsPhoto);
        }
        // id still holds the value of the failed lookup. For example, a layout that lacks only
        // detailsPhoto yields a message ending in id/detailsPhoto.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
