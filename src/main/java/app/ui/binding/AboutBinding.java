/*
 * Wraps an inflated layout whose root is an ElevationScrollView and gives typed access to its
 * content container, five LinearLayouts, a MaterialButton and a version TextView. The static bind
 * method is the only way to build one. It checks fourteen views in alphabetical order of id name,
 * with the root itself filling the scroll slot, and passes them to the private constructor. If any
 * lookup finds nothing, bind throws with the name of the first missing id and never returns a
 * partial binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixnenia.graphie.R;
import com.ixnenia.magta.views.ElevationScrollView;

public final class AboutBinding implements ViewBinding {

    /**
     * Holds the same object as aboutLayoutScroll, because bind passes the root view in both
     * positions, so getRoot and aboutLayoutScroll are interchangeable.
     */
    @NonNull
    private final ElevationScrollView root;

    @NonNull
    public final LinearLayout aboutLayoutContainer;

    @NonNull
    public final ElevationScrollView aboutLayoutScroll;

    @NonNull
    public final LinearLayout aboutLinksGithub;

    @NonNull
    public final LinearLayout aboutLinksInstagram;

    @NonNull
    public final LinearLayout aboutLinksPortfolio;

    @NonNull
    public final LinearLayout aboutLinksTelegram;

    @NonNull
    public final LinearLayout aboutLinksTwitter;

    @NonNull
    public final MaterialButton aboutPatreon;

    @NonNull
    public final TextView aboutVersion;

    private AboutBinding(@NonNull ElevationScrollView rootView,
            @NonNull TextView aboutCategoryInformation, @NonNull TextView aboutDescription,
            @NonNull TextView aboutDeveloper, @NonNull LinearLayout aboutLayoutContainer,
            @NonNull ElevationScrollView aboutLayoutScroll, @NonNull LinearLayout aboutLinksGithub,
            @NonNull LinearLayout aboutLinksInstagram, @NonNull LinearLayout aboutLinksPortfolio,
            @NonNull LinearLayout aboutLinksTelegram, @NonNull LinearLayout aboutLinksTwitter,
            @NonNull ImageView aboutLogo, @NonNull MaterialButton aboutPatreon,
            @NonNull TextView aboutTitle, @NonNull TextView aboutVersion) {
        this.root = rootView;
        this.aboutLayoutContainer = aboutLayoutContainer;
        this.aboutLayoutScroll = aboutLayoutScroll;
        this.aboutLinksGithub = aboutLinksGithub;
        this.aboutLinksInstagram = aboutLinksInstagram;
        this.aboutLinksPortfolio = aboutLinksPortfolio;
        this.aboutLinksTelegram = aboutLinksTelegram;
        this.aboutLinksTwitter = aboutLinksTwitter;
        this.aboutPatreon = aboutPatreon;
        this.aboutVersion = aboutVersion;
    }

    @Override
    @NonNull
    public ElevationScrollView getRoot() {
        return root;
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            // id is set before every lookup so that after a break it names the view that was not
            // found; a new lookup must set id before its null check, or the error would name the
            // previous view.
            id = R.id.aboutCategoryInformation;
            // findChildViewById returns null when no view with this id is found, which takes the
            // break. A view with this id but a different class throws ClassCastException on this
            // assignment instead of reaching the missing-view error.
            TextView aboutCategoryInformation = ViewBindings.findChildViewById(rootView, id);
            if (aboutCategoryInformation == null) {
                break missingId;
            }

            id = R.id.aboutDescription;
            TextView aboutDescription = ViewBindings.findChildViewById(rootView, id);
            if (aboutDescription == null) {
                break missingId;
            }

            id = R.id.aboutDeveloper;
            TextView aboutDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (aboutDeveloper == null) {
                break missingId;
            }

            id = R.id.aboutLayoutContainer;
            LinearLayout aboutLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayoutContainer == null) {
                break missingId;
            }

            // The root itself fills the scroll slot, with no lookup. A root that is not an
            // ElevationScrollView throws ClassCastException here, after the first four lookups
            // have passed and before the remaining lookups run.
            ElevationScrollView aboutLayoutScroll = (ElevationScrollView) rootView;
            id = R.id.aboutLinksGithub;
            LinearLayout aboutLinksGithub = ViewBindings.findChildViewById(rootView, id);
            if (aboutLinksGithub == null) {
                break missingId;
            }

            id = R.id.aboutLinksInstagram;
            LinearLayout aboutLinksInstagram = ViewBindings.findChildViewById(rootView, id);
            if (aboutLinksInstagram == null) {
                break missingId;
            }

            id = R.id.aboutLinksPortfolio;
            LinearLayout aboutLinksPortfolio = ViewBindings.findChildViewById(rootView, id);
            if (aboutLinksPortfolio == null) {
                break missingId;
            }

            id = R.id.aboutLinksTelegram;
            LinearLayout aboutLinksTelegram = ViewBindings.findChildViewById(rootView, id);
            if (aboutLinksTelegram == null) {
                break missingId;
            }

            id = R.id.aboutLinksTwitter;
            LinearLayout aboutLinksTwitter = ViewBindings.findChildViewById(rootView, id);
            if (aboutLinksTwitter == null) {
                break missingId;
            }

            // The logo and title lookups still decide success: removing either view from the
            // layout makes bind throw.
            id = R.id.aboutLogo;
            ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
            if (aboutLogo == null) {
                break missingId;
            }

            id = R.id.aboutPatreon;
            MaterialButton aboutPatreon = ViewBindings.findChildViewById(rootView, id);
            if (aboutPatreon == null) {
                break missingId;
            }

            id = R.id.aboutTitle;
            TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutTitle == null) {
                break missingId;
            }

            id = R.id.aboutVersion;
            TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
            if (aboutVersion == null) {
                break missingId;
            }

            // The root scroll view is passed twice: once as the root and once as aboutLayoutScroll.
            return new AboutBinding(aboutLayoutScroll, aboutCategoryInformation,
                    aboutDescription, aboutDeveloper, aboutLayoutContainer,
                    aboutLayoutScroll, aboutLinksGithub, aboutLinksInstagram,
                    aboutLinksPortfolio, aboutLinksTelegram, aboutLinksTwitter, aboutLogo,
                    aboutPatreon, aboutTitle, aboutVersion);
        }
        // Reached only through a break, so id holds the first id that was not found. For example,
        // if both aboutDescription and aboutVersion are absent, only aboutDescription is reported,
        // because its lookup runs first. getResourceName gives the full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message is the fixed prefix followed by that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
