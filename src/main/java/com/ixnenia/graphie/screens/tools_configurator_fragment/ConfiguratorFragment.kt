/*
 * Lists configurator tag sets in a recycler and handles the save button below the list. The
 * temporary flag is read from the arguments. It selects which sets TagRepository returns, is
 * passed on to the adapter, and decides whether saving persists the tags. In either case the
 * secondary container is then closed, with code 100 or 101. The flag must be read before setupList
 * and the click handler use it.
 */
package com.ixnenia.graphie.screens.tools_configurator_fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.ixnenia.graphie.R
import app.ui.binding.ConfiguratorBinding
import app.configurator.ConfiguratorSetAdapter
import app.ui.ext.handleSecondaryContainer
import app.ui.ext.viewBinding
import app.insets.applyInsetter
import tags.TagRepository
import app.ui.theme.attachRecyclerToggle
import app.ui.theme.setAdaptiveColors
import app.ui.theme.setupRecycler

class ConfiguratorFragment : BaseFragment(R.layout.fragment_tools_configurator) {

    private val binding by viewBinding(ConfiguratorBinding::bind)

    /**
     * The default of true lasts only until onViewCreated. If the argument key is absent,
     * getBoolean returns false, so the fragment then acts as non-temporary.
     */
    private var isTemporary: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isTemporary = requireArguments().getBoolean("NAVIGATION_TOOLS_CONFIGURATOR_IS_TEMPORARY")

        setupList()
        setupElevation(binding.configuratorData)
        setupSaveClick()
        setupSaveButtonColors()
        setupInsets()
    }

    private fun setupList() {
        binding.configuratorData.also {
            // The same flag both filters the repository query and configures the adapter, so the
            // two always agree on the mode.
            it.adapter = ConfiguratorSetAdapter(TagRepository.getConfiguratorSets(isTemporary), isTemporary)
            it.layoutManager = LinearLayoutManager(activity)
            it.setupRecycler(false)
            it.attachRecyclerToggle(binding.configuratorSave)
        }
    }

    private fun setupSaveClick() {
        binding.configuratorSave.setOnClickListener {
            // Temporary mode closes without calling saveTags, so edits are not persisted there.
            // Non-temporary mode saves first and then closes with a different code.
            if (isTemporary) {
                requireBaseActivity().handleSecondaryContainer(100)
            } else {
                TagRepository.saveTags()
                requireBaseActivity().handleSecondaryContainer(101)
            }
        }
    }

    private fun setupInsets() {
        binding.configuratorData.applyInsetter {
            addTypes(navigationBars = true) {
                it.applyNavigationInsets()
            }
        }
        // The list is padded for the navigation bars, while the save button applies IME insets
        // within the same navigation-bar type block.
        binding.configuratorSave.applyInsetter {
            addTypes(navigationBars = true) {
                it.applyImeInsets()
            }
        }
    }

    private fun setupSaveButtonColors() {
        binding.configuratorSave.setAdaptiveColors()
    }

}
