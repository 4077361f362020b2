/*
 * Lets the user choose a theme mode (manual, system default or battery saver) and, in manual mode
 * only, a theme style from a flex grid. It reports user actions to the host through the
 * activity-scoped SettingsViewModel by setting navigation, reload, apply and loading values, which
 * the host can observe. The view binding exists only between onCreateView and onDestroyView, so
 * every binding!! access must run inside that window. The back callback is registered in onCreate,
 * before any view exists, and outlives view recreation.
 */
package com.ixnenia.penza.pickers.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ixnenia.penza.R
import app.theme.ThemeManager
import app.base.ActivityBase
import app.theme.ThemeMode
import app.theme.ThemeStyle
import com.ixnenia.penza.databinding.FragmentThemePickerBinding
import app.themepicker.ThemePickerAdapter
import app.settings.SettingsViewModel
import app.theme.ThemeStore
import dev.chrisbanes.insetter.applyInsetter

class ThemePickerFragment : Fragment() {

    /**
     * Scoped to the activity, so the host and sibling screens share this instance and see the
     * values this fragment sets.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    /**
     * Nulled in onDestroyView so the fragment keeps no views after they are destroyed; binding!!
     * throws outside that span.
     */
    private var binding: FragmentThemePickerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThemePickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three setup calls, and the code below, need the binding made in onCreateView.
        setupActionBar()
        setupThemeRadios()
        setupInsets()

        binding!!.pickerThemeList.run {
            layoutManager = FlexboxLayoutManager(this@ThemePickerFragment.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.SPACE_EVENLY
            }
        }

        // The host activity must be an ActivityBase, otherwise this cast throws.
        binding!!.pickerThemeLayoutScroll.setInstance(activity as ActivityBase)

        // A tap on the style that is already active does nothing. Any other style is passed to
        // config().withTheme and also sent as a navigation value, for example to trigger a screen
        // change.
        binding!!.pickerThemeList.adapter = ThemePickerAdapter(ThemeStyle.values().toList()) { item ->
            ThemeManager.run {
                if (theme != item) {
                    config()
                        .withTheme(item)
                    viewModel.getNavigation().value = item
                }
            }
        }.apply {
            // Premium entries do not change the theme here; they only raise the reload state.
            setPremiumClickListener {
                viewModel.getReloadState().value = true
            }
        }
    }

    private fun setupBackCallback() {
        // Handles only the first back press, then lets the default behaviour take over
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    isEnabled = false
                    // The apply state is therefore raised at most once per fragment instance, even
                    // over repeated back presses.
                    viewModel.getApplyState().value = true
                }
            }
        }
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is started and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun setupThemeRadios() {
        val themeModeRadioGroup = binding!!.pickerThemeModeGroup

        // The radio is checked from the stored mode before the listener is attached, so this
        // initial check neither writes ThemeStore nor raises the loading state.
        when (ThemeStore.mode) {
            ThemeMode.MANUAL -> themeModeRadioGroup.check(R.id.manualRadio)
            ThemeMode.SYSTEM_DEFAULT -> themeModeRadioGroup.check(R.id.systemRadio)
            ThemeMode.BATTERY_SAVER -> themeModeRadioGroup.check(R.id.batteryRadio)
        }

        // Style visibility follows the checked radio: for example, a stored SYSTEM_DEFAULT checks
        // systemRadio, which hides the style grid.
        when (themeModeRadioGroup.checkedRadioButtonId) {
            R.id.manualRadio -> binding!!.pickerThemeStyles.isVisible = true
            else -> binding!!.pickerThemeStyles.isGone = true
        }

        themeModeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onThemeRadioChanged(group, checkedId)
        }
    }

    /**
     * The group argument is unused; only the checked id decides the mode.
     */
    private fun onThemeRadioChanged(group: RadioGroup, checkedId: Int) {
        applyThemeMode(checkedId)
    }

    private fun setupActionBar() {
        (activity as AppCompatActivity).supportActionBar?.run {
            setTitle(R.string.theme_picker_title)
        }
    }

    private fun setupInsets() {
        // Adds the navigation bar inset as padding, so the bottom of the content is not drawn
        // under the system bar.
        binding!!.pickerThemeLayoutContainer.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    /**
     * Only the system and battery modes raise the loading state; manual just shows the style grid,
     * and any other id changes nothing.
     */
    private fun applyThemeMode(checkedId: Int) {
        when (checkedId) {
            R.id.manualRadio -> {
                ThemeStore.mode = ThemeMode.MANUAL
                binding!!.pickerThemeStyles.isVisible = true
            }
            R.id.systemRadio -> {
                ThemeStore.mode = ThemeMode.SYSTEM_DEFAULT
                binding!!.pickerThemeStyles.isGone = true
                viewModel.getLoadingState().value = true
            }
            R.id.batteryRadio -> {
                ThemeStore.mode = ThemeMode.BATTERY_SAVER
                binding!!.pickerThemeStyles.isGone = true
                viewModel.getLoadingState().value = true
            }
        }
    }

}
