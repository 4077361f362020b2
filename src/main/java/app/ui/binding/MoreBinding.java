/*
 * Binds a layout rooted in a ScrollView: two MaterialCardViews, five TextViews and a divider view
 * that must also exist. bind looks up all eight children in alphabetical order of id name and
 * stops at the first one that is missing, throwing with its resource name. Otherwise it casts the
 * root and calls the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixnenia.graphie.R;

public final class MoreBinding implements ViewBinding {

    /**
     * The ScrollView cast in bind is the only check on the root, and any ScrollView subclass
     * passes it.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final MaterialCardView moreLayoutToolsConfigurator;

    @NonNull
    public final MaterialCardView moreLayoutToolsStatistics;

    @NonNull
    public final TextView moreManagementAbout;

    @NonNull
    public final TextView moreManagementCheckForUpdates;

    @NonNull
    public final TextView moreManagementFeedback;

    @NonNull
    public final TextView moreManagementOtherApps;

    @NonNull
    public final TextView moreManagementSettings;

    /**
     * Takes nine arguments in the same order in which bind collects them; every view except the
     * root is found by id under it.
     */
    private MoreBinding(@NonNull ScrollView rootView,
            @NonNull MaterialCardView moreLayoutToolsConfigurator,
            @NonNull MaterialCardView moreLayoutToolsStatistics,
            @NonNull TextView moreManagementAbout,
            @NonNull TextView moreManagementCheckForUpdates,
            @Nullable View moreManagementCheckForUpdatesDivider,
            @NonNull TextView moreManagementFeedback,
            @NonNull TextView moreManagementOtherApps,
            @NonNull TextView moreManagementSettings) {
        this.root = rootView;
        this.moreLayoutToolsConfigurator = moreLayoutToolsConfigurator;
        this.moreLayoutToolsStatistics = moreLayoutToolsStatistics;
        this.moreManagementAbout = moreManagementAbout;
        this.moreManagementCheckForUpdates = moreManagementCheckForUpdates;
        this.moreManagementFeedback = moreManagementFeedback;
        this.moreManagementOtherApps = moreManagementOtherApps;
        this.moreManagementSettings = moreManagementSettings;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static MoreBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            id = R.id.moreLayoutToolsConfigurator;
            // The two cards are checked first, so a layout missing both a card and a text entry
            // reports the card.
            MaterialCardView moreLayoutToolsConfigurator = ViewBindings.findChildViewById(rootView, id);
            if (moreLayoutToolsConfigurator == null) {
                break missingId;
            }

            id = R.id.moreLayoutToolsStatistics;
            MaterialCardView moreLayoutToolsStatistics = ViewBindings.findChildViewById(rootView, id);
            if (moreLayoutToolsStatistics == null) {
                break missingId;
            }

            id = R.id.moreManagementAbout;
            // Each lookup casts the result to its declared type, so a view with this id but
            // another class throws ClassCastException instead of the missing-view error.
            TextView moreManagementAbout = ViewBindings.findChildViewById(rootView, id);
            if (moreManagementAbout == null) {
                break missingId;
            }

            id = R.id.moreManagementCheckForUpdates;
            TextView moreManagementCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
            if (moreManagementCheckForUpdates == null) {
                break missingId;
            }

            // The divider is required like every other view here: a layout without it makes bind
            // throw with its id.
            id = R.id.moreManagementCheckForUpdatesDivider;
            View moreManagementCheckForUpdatesDivider = ViewBindings.findChildViewById(rootView, id);
            if (moreManagementCheckForUpdatesDivider == null) {
                break missingId;
            }

            id = R.id.moreManagementFeedback;
            TextView moreManagementFeedback = ViewBindings.findChildViewById(rootView, id);
            if (moreManagementFeedback == null) {
                break missingId;
            }

            id = R.id.moreManagementOtherApps;
            TextView moreManagementOtherApps = ViewBindings.findChildViewById(rootView, id);
            if (moreManagementOtherApps == null) {
                break missingId;
            }

            id = R.id.moreManagementSettings;
            TextView moreManagementSettings = ViewBindings.findChildViewById(rootView, id);
            if (moreManagementSettings == null) {
                break missingId;
            }

            // Arguments are positional, and the divider sits between the check-for-updates entry
            // and the feedback entry, matching the constructor.
            return new MoreBinding((ScrollView) rootView, moreLayoutToolsConfigurator,
                    moreLayoutToolsStatistics, moreManagementAbout, moreManagementCheckForUpdates,
                    moreManagementCheckForUpdatesDivider, moreManagementFeedback,
                    moreManagementOtherApps, moreManagementSettings);
        }
        // For example, a layout lacking only moreManagementSettings passes seven checks and ends
        // here with that id, since its lookup runs last.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never receive a MoreBinding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
