/*
 * Binds a layout rooted in an ElevationScrollView that holds six MaterialButtons, arranged as
 * three pairs of a get button and a premium button, plus a LinearLayout container. bind looks up
 * the seven children in alphabetical order of id name and throws with the first missing id. Once
 * all of them are found, it casts the root and uses it both as the root and as
 * otherAppsLayoutScroll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixnenia.graphie.R;
import com.ixnenia.magta.views.ElevationScrollView;

public final class OtherAppsBinding implements ViewBinding {

    /**
     * Always the same object as otherAppsLayoutScroll, since bind passes the root view for both.
     */
    @NonNull
    private final ElevationScrollView root;

    @NonNull
    public final MaterialButton otherAppsButtonCastroGet;

    @NonNull
    public final MaterialButton otherAppsButtonCastroGetPremium;

    @NonNull
    public final MaterialButton otherAppsButtonSkitGet;

    @NonNull
    public final MaterialButton otherAppsButtonSkitGetPremium;

    @NonNull
    public final MaterialButton otherAppsButtonTillaGet;

    @NonNull
    public final MaterialButton otherAppsButtonTillaGetPremium;

    @NonNull
    public final LinearLayout otherAppsLayoutContainer;

    @NonNull
    public final ElevationScrollView otherAppsLayoutScroll;

    /**
     * The constructor is private, so bind is the only path to it, and its last parameter is the
     * root again.
     */
    private OtherAppsBinding(@NonNull ElevationScrollView rootView,
            @NonNull MaterialButton otherAppsButtonCastroGet,
            @NonNull MaterialButton otherAppsButtonCastroGetPremium,
            @NonNull MaterialButton otherAppsButtonSkitGet,
            @NonNull MaterialButton otherAppsButtonSkitGetPremium,
            @NonNull MaterialButton otherAppsButtonTillaGet,
            @NonNull MaterialButton otherAppsButtonTillaGetPremium,
            @NonNull LinearLayout otherAppsLayoutContainer,
            @NonNull ElevationScrollView otherAppsLayoutScroll) {
        this.root = rootView;
        this.otherAppsButtonCastroGet = otherAppsButtonCastroGet;
        this.otherAppsButtonCastroGetPremium = otherAppsButtonCastroGetPremium;
        this.otherAppsButtonSkitGet = otherAppsButtonSkitGet;
        this.otherAppsButtonSkitGetPremium = otherAppsButtonSkitGetPremium;
        this.otherAppsButtonTillaGet = otherAppsButtonTillaGet;
        this.otherAppsButtonTillaGetPremium = otherAppsButtonTillaGetPremium;
        this.otherAppsLayoutContainer = otherAppsLayoutContainer;
        this.otherAppsLayoutScroll = otherAppsLayoutScroll;
    }

    @Override
    @NonNull
    public ElevationScrollView getRoot() {
        return root;
    }

    @NonNull
    public static OtherAppsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            // id changes before every lookup; a view added here must update id before its null
            // check, or a failure would be reported under the previous id.
            id = R.id.otherAppsButtonCastroGet;
            // A view with this id but a different class throws ClassCastException on this
            // assignment instead of taking the break.
            MaterialButton otherAppsButtonCastroGet = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsButtonCastroGet == null) {
                break missingId;
            }

            id = R.id.otherAppsButtonCastroGetPremium;
            MaterialButton otherAppsButtonCastroGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsButtonCastroGetPremium == null) {
                break missingId;
            }

            id = R.id.otherAppsButtonSkitGet;
            MaterialButton otherAppsButtonSkitGet = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsButtonSkitGet == null) {
                break missingId;
            }

            id = R.id.otherAppsButtonSkitGetPremium;
            MaterialButton otherAppsButtonSkitGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsButtonSkitGetPremium == null) {
                break missingId;
            }

            id = R.id.otherAppsButtonTillaGet;
            MaterialButton otherAppsButtonTillaGet = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsButtonTillaGet == null) {
                break missingId;
            }

            // If both this button and the container are missing, this check fires first and the
            // container is never looked up.
            id = R.id.otherAppsButtonTillaGetPremium;
            MaterialButton otherAppsButtonTillaGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsButtonTillaGetPremium == null) {
                break missingId;
            }

            // The container lookup is the last one before the root cast, so it is the final id
            // that can appear in the error.
            id = R.id.otherAppsLayoutContainer;
            LinearLayout otherAppsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsLayoutContainer == null) {
                break missingId;
            }

            // The root scroll view is passed twice: as the root and as otherAppsLayoutScroll. A
            // root that is not an ElevationScrollView throws ClassCastException here, after all
            // lookups succeed.
            ElevationScrollView otherAppsLayoutScroll = (ElevationScrollView) rootView;
            // Arguments are positional: the six buttons in get/premium pairs, then the container
            // and the scroll view.
            return new OtherAppsBinding(otherAppsLayoutScroll,
                    otherAppsButtonCastroGet, otherAppsButtonCastroGetPremium,
                    otherAppsButtonSkitGet, otherAppsButtonSkitGetPremium,
                    otherAppsButtonTillaGet, otherAppsButtonTillaGetPremium,
                    otherAppsLayoutContainer, otherAppsLayoutScroll);
        }
        // Runs only after a break, before the root has been cast, so a root of the wrong class
        // combined with a missing child yields this error rather than a ClassCastException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
