/*
 * View helpers for snackbars, enabled and visible state, RecyclerView setup and dp-to-pixel
 * conversion. Two more helpers shrink an extended floating action button while content scrolls
 * forward and extend it while it scrolls back. The toggle helpers each register one listener and
 * keep no state of their own.
 */
package app.ui.theme

import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The snackbar is made from this view and is short unless another duration is passed.
 */
fun View.showSnackbar(@StringRes messageId: Int, @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(this, messageId, duration).show()
}

/**
 * Clickable and focusable change together with enabled, so a disabled view also leaves touch and
 * focus handling.
 */
fun View.setEnabledState(enabled: Boolean) {
    isClickable = enabled
    isFocusable = enabled
    isEnabled = enabled
}

fun View.setVisible(value: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (value) View.VISIBLE else View.GONE
}

fun RecyclerView.setupRecycler(allowScrollUp: Boolean = false) {
    // Fixed size assumes content changes never alter the RecyclerView's own size. With nested
    // scrolling off, an enclosing scroll parent handles flings.
    setHasFixedSize(true)
    isNestedScrollingEnabled = false

    if (!allowScrollUp) {
        // Without scroll up, overscroll glow and item change animations are both off.
        overScrollMode = View.OVER_SCROLL_NEVER
        itemAnimator = null
    }
}

/**
 * Uses the system display density, not a context's. For example, 16dp at density 2.75 gives 44px,
 * and fractions are truncated.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * addOnScrollListener adds rather than replaces, so calling this twice on one list registers two
 * listeners.
 */
fun RecyclerView.attachRecyclerToggle(button: ExtendedFloatingActionButton) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Positive dy means scrolling toward later content. A dy of 0 leaves the button as it
            // is.
            if (dy > 0) {
                button.shrink()
            } else if (dy < 0) {
                button.extend()
            }
        }
    })
}

/**
 * setOnScrollChangeListener replaces any earlier listener, so only the latest button attached is
 * toggled. For example, scrollY 120 after 80 shrinks it.
 */
fun NestedScrollView.attachScrollToggle(button: ExtendedFloatingActionButton) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
        if (scrollY > oldScrollY) {
            button.shrink()
        } else if (scrollY < oldScrollY) {
            button.extend()
        }
    })
}
