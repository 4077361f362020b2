/*
 * Runs the block on a fresh InsetsConfig and builds the applier for this view.
 */
package app.insets

import android.view.View

public inline fun View.applyInsetter(
  crossinline build: InsetsConfig.() -> Unit
): InsetsApplier =
  InsetsConfig().apply { build() }.builder.build(this)
