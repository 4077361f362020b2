/*
 * Gives typed access to one configurator set row: its title and the RecyclerView of its fields.
 * inflate creates the row and passes it to bind. bind looks up title, then content, by id and
 * throws with the name of the first one that is absent. The root is kept without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnenia.graphie.R;

/**
 * One set of the configurator: its title and the list of its fields.
 */
public final class ItemConfiguratorParentBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView content;

    private ItemConfiguratorParentBinding(@NonNull View rootView, @NonNull TextView title,
            @NonNull RecyclerView content) {
        this.root = rootView;
        this.title = title;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemConfiguratorParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the new row itself, which bind must search. The row
        // joins the parent afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_configurator_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfiguratorParentBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                return new ItemConfiguratorParentBinding(rootView, title, content);
            }
        }
        // This is reached only when a lookup failed. getResourceName turns the id still held in id
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
