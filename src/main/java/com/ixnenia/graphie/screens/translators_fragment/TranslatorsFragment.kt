/*
 * Shows a fixed list of translator credits in a vertical recycler list, with one entry per
 * language built from a string resource. onViewCreated fills the list first, then calls
 * setupElevation on the same recycler, then pads it for the navigation bar. The binding comes from
 * a view-binding delegate over the fragment's view, so it is only used from onViewCreated onward.
 * Inset setup passes through two nested objects: the first asks for navigation bar insets and
 * hands a builder to the second, which applies them.
 */
package com.ixnenia.graphie.screens.translators_fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.TranslatorsAdapter
import base.BaseFragment
import com.ixnenia.graphie.R
import app.ui.binding.PlainRecyclerViewBinding
import app.insets.InsetsBuilder
import app.insets.InsetsConfig
import app.insets.applyInsetter
import model.Translator
import app.ui.theme.setupRecycler
import app.ui.ext.viewBinding

class TranslatorsFragment : BaseFragment(R.layout.fragment_translators) {

    /**
     * Function object given to the viewBinding delegate; it binds the view the fragment has
     * already inflated rather than inflating a new one.
     */
    private object BindingFactory : (View) -> PlainRecyclerViewBinding {
        override fun invoke(view: View) = PlainRecyclerViewBinding.bind(view)
    }

    private val binding by viewBinding(BindingFactory)

    private fun populateTranslators() {
        // The order of these adds is the order the rows appear, since the list goes to the adapter
        // unchanged.
        val translators = mutableListOf<Translator>().apply {
            add(Translator.english(R.string.translators_english))
            add(Translator.russian(R.string.translators_russian))
            add(Translator.ukrainian(R.string.translators_ukrainian))
            add(Translator.chineseTraditional(R.string.translators_chinese_traditional))
            add(Translator.chineseSimplified(R.string.translators_chinese_simplified))
            add(Translator.portugalBrazilian(R.string.translators_portugal_brazilian))
            add(Translator.italian(R.string.translators_italian))
            add(Translator.turkish(R.string.translators_turkish))
        }

        binding.recyclerView.apply {
            setupRecycler()
            // The activity is handed to the recycler before the adapter is set, so it is in place
            // by the time the user can scroll.
            setInstance(requireBaseActivity())
            layoutManager = LinearLayoutManager(requireContext())
            adapter = TranslatorsAdapter(translators)
        }
    }

    private fun applyInsets() {
        // Passes the configurator by method reference, so the inset rules stay in the nested
        // objects below.
        binding.recyclerView.applyInsetter(InsetsConfigurator::apply)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateTranslators()
        setupElevation(binding.recyclerView)
        applyInsets()
    }

    private object InsetsConfigurator {

        fun apply(config: InsetsConfig) {
            config.addTypes(
                navigationBars = true,
                builderFunc = TypeConfigurator::apply
            )
        }

    }

    private object TypeConfigurator {

        fun apply(builder: InsetsBuilder) {
            builder.apply {
                applyNavigationInsets()
            }
        }

    }

}
