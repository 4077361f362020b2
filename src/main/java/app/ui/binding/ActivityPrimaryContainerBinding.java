/*
 * Holds typed references to the primary container's views. inflate builds the layout and passes it
 * to bind, which looks up the bottom navigation and then the fragment container; the binding
 * exists only when both are found. getRoot returns the LinearLayout bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnenia.graphie.R;

/**
 * Views of the primary container: the screens' host and the bottom navigation.
 */
public final class ActivityPrimaryContainerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FragmentContainerView primaryLayoutContainer;

    private ActivityPrimaryContainerBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FragmentContainerView primaryLayoutContainer) {
        this.root = rootView;
        this.bottomNavigation = bottomNavigation;
        this.primaryLayoutContainer = primaryLayoutContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPrimaryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams until it is added to one, as
        // setContentView does.
        return bind(inflater.inflate(R.layout.activity_primary_container, null, false));
    }

    @NonNull
    public static ActivityPrimaryContainerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked for, so the error names the first one missing.
        int id = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            id = R.id.primaryLayoutContainer;
            FragmentContainerView primaryLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (primaryLayoutContainer != null) {
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return new ActivityPrimaryContainerBinding((LinearLayout) rootView, bottomNavigation,
                        primaryLayoutContainer);
            }
        }
        // getResourceName gives package:type/entry. E.g. with the navigation found but no
        // container, the message ends in ":id/primaryLayoutContainer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
