/*
 * Compound row that inflates its layout into itself and, when created from XML, fills its title
 * and icon from the ActionView attributes.
 */
package com.ixnenia.graphie.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ActionViewBinding
import com.ixnenia.graphie.R

class ActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val binding = ActionViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // attrs is null when the view is built in code, so the layout's own title and icon stay
        // unchanged.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ActionView, 0, 0)

            binding.title.text = attributes.getString(R.styleable.ActionView_action_view_title)
            binding.icon.setImageResource(attributes.getResourceId(R.styleable.ActionView_action_view_icon, 0))

            // The TypedArray must be recycled after all reads.
            attributes.recycle()
        }
    }

}
