/*
 * Gives typed access to one configurator field row: the input layout, its edit text and the unit
 * label. inflate builds the row from its layout and hands it to bind, which callers holding an
 * existing view can also use. bind finds each child by id in order and throws on the first one
 * that is absent. The root is kept as a plain View, with no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnenia.graphie.R;

/**
 * One field of the configurator: the input layout (its hint is the field's name), its text and the
 * unit beside it.
 */
public final class ItemConfiguratorChildBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final TextInputLayout title;

    @NonNull
    public final TextInputEditText content;

    @NonNull
    public final TextView unit;

    private ItemConfiguratorChildBinding(@NonNull View rootView, @NonNull TextInputLayout title,
            @NonNull TextInputEditText content, @NonNull TextView unit) {
        this.root = rootView;
        this.title = title;
        this.content = content;
        this.unit = unit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemConfiguratorChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off returns the row's own root rather than the parent, and bind
        // needs that root. parent still supplies the layout params, and the row is added by hand
        // only when asked.
        View root = inflater.inflate(R.layout.item_configurator_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfiguratorChildBinding bind(@NonNull View rootView) {
        // The id being searched is kept in id, so a null lookup leaves it naming the absent view.
        // For example, a missing unit puts the resource name of R.id.unit in the message.
        int id = R.id.title;
        TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.content;
            TextInputEditText content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.unit;
                TextView unit = ViewBindings.findChildViewById(rootView, id);
                if (unit != null) {
                    return new ItemConfiguratorChildBinding(rootView, title, content, unit);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
