/*
 * Custom RelativeLayout that inflates the premium_badge layout into itself when constructed and
 * colors the title text to contrast with the theme's accent color. It also lets callers attach a
 * click handler to the inner container.
 */
package com.ixnenia.penza.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.theme.R
import app.ui.theme.getAccentColor
import app.ui.theme.getContrastColor

class PremiumBadgeView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.premium_badge, this)

        findViewById<TextView>(R.id.premium_title)
            .setTextColor(context.getContrastColor(context.getAccentColor()))
    }

    /**
     * Each call replaces the container's previous listener, because a view keeps only one click
     * listener; the lambda is called with no view argument.
     */
    fun setClickListener(clickListener: () -> Unit) {
        findViewById<FrameLayout>(R.id.premium_container).setOnClickListener {
            clickListener.invoke()
        }
    }

}
