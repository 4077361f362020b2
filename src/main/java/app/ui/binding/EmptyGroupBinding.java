/*
 * Holds the three views of an empty-state layout, which bind finds under an already inflated root
 * so callers reach the button, title and description as fields. bind is the only way to build it.
 * It checks the children one by one and throws on the first one that is absent. getRoot returns
 * the root typed as a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixnenia.graphie.R;

/**
 * Views of the empty state that a list screen shows instead of its list.
 */
public final class EmptyGroupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton emptyButton;

    @NonNull
    public final TextView emptyDescription;

    @NonNull
    public final TextView emptyTitle;

    private EmptyGroupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton emptyButton,
            @NonNull TextView emptyDescription, @NonNull TextView emptyTitle) {
        this.root = rootView;
        this.emptyButton = emptyButton;
        this.emptyDescription = emptyDescription;
        this.emptyTitle = emptyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyGroupBinding bind(@NonNull View rootView) {
        // id always holds the child being looked up, so when a lookup returns null, that child is
        // the one the exception names. If only emptyTitle is absent, id ends as R.id.emptyTitle.
        int id = R.id.emptyButton;
        MaterialButton emptyButton = ViewBindings.findChildViewById(rootView, id);
        if (emptyButton != null) {
            id = R.id.emptyDescription;
            TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (emptyDescription != null) {
                id = R.id.emptyTitle;
                TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
                if (emptyTitle != null) {
                    return new EmptyGroupBinding((LinearLayout) rootView, emptyButton,
                            emptyDescription, emptyTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
