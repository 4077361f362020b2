/*
 * Gives typed access to one legend row of a statistics chart: a colour swatch view and a title
 * text. inflate creates the row and hands it to bind. bind finds color, then title, by id, throws
 * with the name of the first absent id, and casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnenia.graphie.R;

/**
 * One row of a statistics chart's legend: the slice's colour and its formatted value.
 */
public final class ItemStatisticsLegendBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View color;

    @NonNull
    public final TextView title;

    private ItemStatisticsLegendBinding(@NonNull LinearLayout rootView, @NonNull View color,
            @NonNull TextView title) {
        this.root = rootView;
        this.color = color;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemStatisticsLegendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so the returned view is the row itself. Attaching happens
        // afterwards, only when asked.
        View root = inflater.inflate(R.layout.item_statistics_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatisticsLegendBinding bind(@NonNull View rootView) {
        int id = R.id.color;
        // color is only required to be a View, so any view type in the layout with this id is
        // accepted.
        View color = ViewBindings.findChildViewById(rootView, id);
        if (color != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ItemStatisticsLegendBinding((LinearLayout) rootView, color, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
