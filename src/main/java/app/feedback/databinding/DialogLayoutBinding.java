/*
 * Holds typed references to the feedback dialog's views. inflate builds the layout and passes it
 * to bind, which looks up the two buttons and their icons and fails if any is missing, so every
 * field is non-null once an instance exists. getRoot returns the LinearLayout that bind received.
 */
package app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnenia.graphie.R;

/**
 * Views of the feedback dialog: a row with an icon for each way to send feedback.
 */
public final class DialogLayoutBinding implements ViewBinding {

    /**
     * The view handed to bind, returned by getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout emailButton;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final LinearLayout telegramButton;

    @NonNull
    public final ImageView telegramIcon;

    private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emailButton,
            @NonNull ImageView emailIcon, @NonNull LinearLayout telegramButton,
            @NonNull ImageView telegramIcon) {
        this.root = rootView;
        this.emailButton = emailButton;
        this.emailIcon = emailIcon;
        this.telegramButton = telegramButton;
        this.telegramIcon = telegramIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.emailButton;
        LinearLayout emailButton = ViewBindings.findChildViewById(rootView, id);
        ImageView emailIcon = ViewBindings.findChildViewById(rootView, R.id.emailIcon);
        LinearLayout telegramButton = ViewBindings.findChildViewById(rootView, R.id.telegramButton);
        ImageView telegramIcon = ViewBindings.findChildViewById(rootView, R.id.telegramIcon);
        // All four views are required; if any lookup found nothing, no binding is made.
        if (emailButton != null && emailIcon != null && telegramButton != null && telegramIcon != null) {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogLayoutBinding((LinearLayout) rootView, emailButton, emailIcon,
                    telegramButton, telegramIcon);
        }
        // The message doesn't say which of the four views was missing.
        throw new NullPointerException("Missing required view in dialog_feedback");
    }
}
