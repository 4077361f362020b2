/*
 * Binds a layout whose root is a ConstraintLayout holding an ElevationRecyclerView and an extended
 * floating action button. bind looks up both children by id, casts the root and builds the
 * binding, or throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixnenia.graphie.R;
import com.ixnenia.magta.views.ElevationRecyclerView;

public final class ConfiguratorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ElevationRecyclerView configuratorData;

    @NonNull
    public final ExtendedFloatingActionButton configuratorSave;

    private ConfiguratorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ElevationRecyclerView configuratorData,
            @NonNull ExtendedFloatingActionButton configuratorSave) {
        this.root = rootView;
        this.configuratorData = configuratorData;
        this.configuratorSave = configuratorSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfiguratorBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            id = R.id.configuratorData;
            // The list lookup runs first, so if both children are missing the error names
            // configuratorData.
            ElevationRecyclerView configuratorData = ViewBindings.findChildViewById(rootView, id);
            if (configuratorData == null) {
                break missingId;
            }

            id = R.id.configuratorSave;
            ExtendedFloatingActionButton configuratorSave = ViewBindings.findChildViewById(rootView, id);
            if (configuratorSave == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed. A root of another class
            // throws ClassCastException here rather than the missing-view error.
            return new ConfiguratorBinding((ConstraintLayout) rootView, configuratorData,
                    configuratorSave);
        }
        // getResourceName turns the numeric id that failed back into its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
