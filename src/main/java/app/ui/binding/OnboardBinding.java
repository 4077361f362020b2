/*
 * Binds a layout rooted in a ConstraintLayout and exposes its floating action button and two
 * TextViews. bind requires five children, including a LinearLayout and an ImageView. It looks them
 * up in alphabetical order of id name and throws with the first missing id; otherwise it casts the
 * root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnenia.graphie.R;

public final class OnboardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FloatingActionButton onboardButton;

    @NonNull
    public final TextView onboardDescription;

    @NonNull
    public final TextView onboardTitle;

    /**
     * Receives all five looked-up views; the container and the logo arrive between the description
     * and the title, matching the lookup order in bind.
     */
    private OnboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton onboardButton,
            @NonNull TextView onboardDescription,
            @NonNull LinearLayout onboardLayoutContainer, @NonNull ImageView onboardLogo,
            @NonNull TextView onboardTitle) {
        this.root = rootView;
        this.onboardButton = onboardButton;
        this.onboardDescription = onboardDescription;
        this.onboardTitle = onboardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            id = R.id.onboardButton;
            FloatingActionButton onboardButton = ViewBindings.findChildViewById(rootView, id);
            if (onboardButton == null) {
                break missingId;
            }

            id = R.id.onboardDescription;
            TextView onboardDescription = ViewBindings.findChildViewById(rootView, id);
            if (onboardDescription == null) {
                break missingId;
            }

            // The container and the logo must exist as well: removing either from the layout makes
            // bind throw here.
            id = R.id.onboardLayoutContainer;
            LinearLayout onboardLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (onboardLayoutContainer == null) {
                break missingId;
            }

            id = R.id.onboardLogo;
            ImageView onboardLogo = ViewBindings.findChildViewById(rootView, id);
            if (onboardLogo == null) {
                break missingId;
            }

            id = R.id.onboardTitle;
            TextView onboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (onboardTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another class fails with ClassCastException
            // only after all five lookups pass.
            return new OnboardBinding((ConstraintLayout) rootView, onboardButton,
                    onboardDescription, onboardLayoutContainer, onboardLogo, onboardTitle);
        }
        // If only onboardTitle is absent, four lookups pass first and the message ends with the
        // resource name of onboardTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
