/*
 * Gives typed access to the views of one theme picker card under a FrameLayout root: background,
 * card, premium badge and selected marker. inflate creates the card from its layout and passes it
 * to bind. bind looks up the four children by id in that order, stops at the first one that is
 * absent and throws with its resource name. Only a complete set of four ever reaches the
 * constructor.
 */
package app.ui.themepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixnenia.graphie.R;
import com.ixnenia.penza.widgets.PremiumBadgeView;

/**
 * One style of the theme picker: its card, the selected marker and background, the premium badge.
 */
public final class ItemThemePickerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final View themePickerBackground;

    @NonNull
    public final MaterialCardView themePickerCard;

    @NonNull
    public final PremiumBadgeView themePickerPremium;

    @NonNull
    public final ImageView themePickerSelected;

    private ItemThemePickerBinding(@NonNull FrameLayout rootView, @NonNull View themePickerBackground,
            @NonNull MaterialCardView themePickerCard, @NonNull PremiumBadgeView themePickerPremium,
            @NonNull ImageView themePickerSelected) {
        this.root = rootView;
        this.themePickerBackground = themePickerBackground;
        this.themePickerCard = themePickerCard;
        this.themePickerPremium = themePickerPremium;
        this.themePickerSelected = themePickerSelected;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemThemePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated unattached so the returned view is its own root, which bind
        // searches. attachToParent only decides whether it is then added to parent.
        View root = inflater.inflate(R.layout.item_theme_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemePickerBinding bind(@NonNull View rootView) {
        // id moves forward with each lookup, so it names the first absent view. If the background
        // and card exist but the premium badge does not, the message names R.id.themePickerPremium
        // and the selected marker is never searched.
        int id = R.id.themePickerBackground;
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.themePickerCard;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                id = R.id.themePickerPremium;
                PremiumBadgeView premium = ViewBindings.findChildViewById(rootView, id);
                if (premium != null) {
                    id = R.id.themePickerSelected;
                    ImageView selected = ViewBindings.findChildViewById(rootView, id);
                    if (selected != null) {
                        // The root must be a FrameLayout, or this cast throws ClassCastException.
                        return new ItemThemePickerBinding((FrameLayout) rootView, background, card,
                                premium, selected);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
