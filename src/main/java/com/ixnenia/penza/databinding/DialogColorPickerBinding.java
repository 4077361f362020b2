/*
 * Binds the colour picker dialog's layout, whose root view is itself the RecyclerView, so root and
 * colorPickerList hold the same object.
 */
package com.ixnenia.penza.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnenia.penza.R;

/**
 * The colour picker dialog: one list that is also the root.
 */
public final class DialogColorPickerBinding implements ViewBinding {

    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView colorPickerList;

    private DialogColorPickerBinding(@NonNull RecyclerView rootView) {
        this.root = rootView;
        this.colorPickerList = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so layout_ attributes on the XML root are not applied; the cast
        // throws ClassCastException if that root is not a RecyclerView.
        return new DialogColorPickerBinding((RecyclerView) inflater.inflate(R.layout.dialog_color_picker, null, false));
    }
}
