/*
 * Collects inset rules in an immutable builder and turns them into an Insetter set on a view. Each
 * with or without call returns a new Builder with one more rule, so a shared builder is never
 * changed by its users.
 */
package app.insets

import android.view.View
import dev.chrisbanes.insetter.Insetter

/**
 * Pads a view by the window insets its rules name, handing on to the Insetter library.
 */
public class InsetsApplier private constructor(public val insetter: Insetter) {

    /** Each rule: the inset types a view is padded by, and whether they are consumed. */
    public class Builder internal constructor(private val rules: List<Pair<Int, Boolean>>) {

        /** Pads by the [type] insets and those of [mask] too. */
        public fun withInsets(type: Int, mask: Int, consumed: Boolean): Builder =
            Builder(rules + ((type or mask) to consumed))

        /** Pads by the [type] insets less those of [mask]. */
        public fun withoutInsets(type: Int, mask: Int, consumed: Boolean): Builder =
            Builder(rules + ((type and mask.inv()) to consumed))

        /**
         * A single rule marked consumed makes the whole view consume all insets; with none marked,
         * or no rules, nothing is consumed. E.g. withoutInsets(statusBars or navigationBars,
         * navigationBars, false) gives a rule of statusBars only.
         */
        public fun build(view: View): InsetsApplier {
            val builder = Insetter.builder()
            rules.forEach { (types, _) -> builder.padding(types) }
            builder.consume(if (rules.any { it.second }) Insetter.CONSUME_ALL else Insetter.CONSUME_NONE)
            // The Insetter set on the view is kept in the returned applier.
            return InsetsApplier(builder.applyToView(view))
        }
    }

    public companion object {
        public fun builder(): Builder = Builder(emptyList())
    }
}
