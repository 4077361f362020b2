/*
 * Gives typed references to the theme picker layout's views, which sit under an
 * ElevationScrollView root. inflate builds the tree detached, may add it to the parent, and hands
 * it to bind. bind looks up each required child in a fixed order and builds the binding only when
 * all four are found; otherwise it throws with the missing ID's name. The root also serves as
 * pickerThemeLayoutScroll, so that field needs no lookup.
 */
package com.ixnenia.penza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnenia.magta.views.ElevationScrollView;
import com.ixnenia.penza.R;

/**
 * The theme picker: the mode radios and, below them, the list of styles.
 */
public final class FragmentThemePickerBinding implements ViewBinding {

    @NonNull
    private final ElevationScrollView root;

    @NonNull
    public final LinearLayout pickerThemeLayoutContainer;

    @NonNull
    public final ElevationScrollView pickerThemeLayoutScroll;

    @NonNull
    public final RecyclerView pickerThemeList;

    @NonNull
    public final RadioGroup pickerThemeModeGroup;

    @NonNull
    public final FrameLayout pickerThemeStyles;

    private FragmentThemePickerBinding(@NonNull ElevationScrollView rootView,
            @NonNull LinearLayout pickerThemeLayoutContainer, @NonNull RecyclerView pickerThemeList,
            @NonNull RadioGroup pickerThemeModeGroup, @NonNull FrameLayout pickerThemeStyles) {
        this.root = rootView;
        this.pickerThemeLayoutContainer = pickerThemeLayoutContainer;
        // The scroll view is the root itself, so this field and root are the same object.
        this.pickerThemeLayoutScroll = rootView;
        this.pickerThemeList = pickerThemeList;
        this.pickerThemeModeGroup = pickerThemeModeGroup;
        this.pickerThemeStyles = pickerThemeStyles;
    }

    @Override
    @NonNull
    public ElevationScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentThemePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params, and it
        // returns the layout root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_theme_picker, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemePickerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one fails it still holds the missing ID;
        // for example, if the list is absent the chain stops with id set to R.id.pickerThemeList.
        int id = R.id.pickerThemeLayoutContainer;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.pickerThemeList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.pickerThemeModeGroup;
                RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
                if (modeGroup != null) {
                    id = R.id.pickerThemeStyles;
                    FrameLayout styles = ViewBindings.findChildViewById(rootView, id);
                    if (styles != null) {
                        // The root cast throws ClassCastException when the view passed to bind is
                        // not an ElevationScrollView.
                        return new FragmentThemePickerBinding((ElevationScrollView) rootView, container,
                                list, modeGroup, styles);
                    }
                }
            }
        }
        // getResourceName gives the package:id/name form, which names the missing view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
