/*
 * Holds the settings screen's loading, reload and apply flags and a ThemeStyle navigation value.
 * The getters return the mutable LiveData itself, so callers can both observe and set these
 * values.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.theme.ThemeStyle

class SettingsViewModel : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    private val reloadState = MutableLiveData<Boolean>()
    private val navigation = MutableLiveData<ThemeStyle>()
    private val applyState = MutableLiveData<Boolean>()

    fun getLoadingState() = loadingState

    fun getApplyState() = applyState

    fun getReloadState() = reloadState

    fun getNavigation() = navigation

}
