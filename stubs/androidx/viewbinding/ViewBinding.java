// Stand-in for androidx.viewbinding (not served by any registry here): the interface that the
// hand-written bindings in app.ui.binding implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout. */
public interface ViewBinding {

    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
