/*
 * Holds typed references to the secondary container's views. inflate builds the layout and passes
 * it to bind, which looks up the fragment container and then the toolbar; the binding exists only
 * when both are found. getRoot returns the LinearLayout bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnenia.graphie.R;

/**
 * Views of the secondary container: its toolbar and the screens' host.
 */
public final class ActivitySecondaryContainerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FragmentContainerView secondaryLayoutContainer;

    @NonNull
    public final Toolbar secondaryLayoutToolbar;

    private ActivitySecondaryContainerBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView secondaryLayoutContainer,
            @NonNull Toolbar secondaryLayoutToolbar) {
        this.root = rootView;
        this.secondaryLayoutContainer = secondaryLayoutContainer;
        this.secondaryLayoutToolbar = secondaryLayoutToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySecondaryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams until it is added to one, as
        // setContentView does.
        return bind(inflater.inflate(R.layout.activity_secondary_container, null, false));
    }

    @NonNull
    public static ActivitySecondaryContainerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked for, so the error names the first one missing.
        int id = R.id.secondaryLayoutContainer;
        FragmentContainerView secondaryLayoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (secondaryLayoutContainer != null) {
            id = R.id.secondaryLayoutToolbar;
            Toolbar secondaryLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLayoutToolbar != null) {
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return new ActivitySecondaryContainerBinding((LinearLayout) rootView,
                        secondaryLayoutContainer, secondaryLayoutToolbar);
            }
        }
        // getResourceName gives package:type/entry. E.g. with the container found but no toolbar,
        // the message ends in ":id/secondaryLayoutToolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
