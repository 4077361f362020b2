/*
 * Pairs a language's string resource with a string resource of translator names. The companion
 * factories fix the language, so callers pass only the names.
 */
package model

import androidx.annotation.StringRes
import com.ixnenia.graphie.R

/** A language and the names of those who translated the app into it. */
data class Translator(@StringRes val language: Int, @StringRes val names: Int) {

    /**
     * The factories differ only in the language resource they fill in, so a new language needs one
     * more factory and one more translators_language_ string.
     */
    companion object {
        fun english(@StringRes names: Int) = Translator(R.string.translators_language_english, names)
        fun russian(@StringRes names: Int) = Translator(R.string.translators_language_russian, names)
        fun ukrainian(@StringRes names: Int) = Translator(R.string.translators_language_ukrainian, names)
        fun chineseTraditional(@StringRes names: Int) = Translator(R.string.translators_language_chinese_traditional, names)
        fun chineseSimplified(@StringRes names: Int) = Translator(R.string.translators_language_chinese_simplified, names)
        fun portugalBrazilian(@StringRes names: Int) = Translator(R.string.translators_language_portugal_brazilian, names)
        fun italian(@StringRes names: Int) = Translator(R.string.translators_language_italian, names)
        fun turkish(@StringRes names: Int) = Translator(R.string.translators_language_turkish, names)
    }
}
