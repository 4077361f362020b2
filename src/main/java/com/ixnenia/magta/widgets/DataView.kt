/*
 * A titled text row that is filled from XML attributes and, optionally, copies its content to the
 * clipboard when tapped. Assigning content either writes the text or hides the row. The init block
 * reads the title, the content and the copy flag.
 */
package com.ixnenia.magta.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import library.common.platform.support.data.utils.TextHelper
import library.core.resources.R

class DataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var title: String? = null

    /**
     * The init block also runs this setter, so an empty dataContent attribute hides the row before
     * the title check.
     */
    var content: String? = null
        set(value) {
            field = value
            if (TextHelper.isNotEmpty(value)) {
                val contentTextView = findViewById<TextView>(R.id.dataViewContent)
                contentTextView.text = value
            } else {
                visibility = View.GONE
                removeView(this)
            }
        }

    var canBeCopied: Boolean = true

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_data, this)

        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.DataView, 0, 0)

            title = attributes.getString(R.styleable.DataView_dataTitle)
            content = attributes.getString(R.styleable.DataView_dataContent)
            canBeCopied = attributes.getBoolean(R.styleable.DataView_canBeCopied, true)

            attributes.recycle()

            // Both values must be non-empty. For example, a title with no content leaves the row
            // hidden.
            if (TextHelper.isNotEmpty(title) && TextHelper.isNotEmpty(content)) {
                val titleTextView = findViewById<TextView>(R.id.dataViewTitle)
                val contentTextView = findViewById<TextView>(R.id.dataViewContent)

                titleTextView.text = title
                contentTextView.text = content
            } else {
                visibility = View.GONE
                removeView(this)
            }

            // The flag is read only here, so changing it after construction has no effect. Without
            // attrs, no listener is set at all.
            if (canBeCopied) {
                view.setOnClickListener {
                    // Content is read at click time, so a later assignment is what gets copied.
                    content?.let { TextHelper.copyToClipboard(context, it) }
                }
            }
        }
    }

}
