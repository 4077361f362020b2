/*
 * Nested scroll view that lifts the activity's action bar to 3dp once its content is scrolled
 * down, and lays it flat at 0 when back at the top.
 */
package com.ixnenia.magta.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import app.ui.theme.dpToPx

class ElevationScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    private lateinit var activity: AppCompatActivity

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        when {
            // A true result means content is hidden above. The lateinit activity must be set
            // through setInstance before scrolling, and its supportActionBar must not be null.
            canScrollVertically(-1) -> activity.supportActionBar!!.elevation = dpToPx(3).toFloat()
            else -> activity.supportActionBar!!.elevation = 0F
        }
    }

    fun setInstance(activity: AppCompatActivity) {
        this.activity = activity
    }

}
