/*
 * Asks Google Play for an app update and starts the flexible update flow when one is available and
 * allowed. In every other case it reports that there is no update. It also observes the activity
 * lifecycle, registering itself for install state events on resume and removing itself on pause,
 * so download results reach it only while the activity is in the foreground. checkForUpdate is the
 * entry point. Each status it reports opens a dialog whose callback calls completeUpdate to
 * install the downloaded update.
 */
package com.ixnenia.graphie.services.checkers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.base.ActivityBase
import ui.dialog.AppDialogs

class UpdateChecker(private val activity: ActivityBase) : LifecycleObserver,
    InstallStateUpdatedListener {

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)

    enum class UpdateStatus {
        SUCCESS,
        ERROR,
        CANCELED,
        NO_UPDATE
    }

    /**
     * Both checks must pass. For example, an update that Play allows only as an immediate update
     * is reported as NO_UPDATE. The flow is started with request code 500.
     */
    private fun handleUpdateInfo(updateInfo: AppUpdateInfo) {
        val updateAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        val updateAllowed = updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

        when {
            (updateAvailable && updateAllowed) -> appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, 500)
            else -> notifyStatus(UpdateStatus.NO_UPDATE)
        }
    }

    /**
     * The exception is not inspected, and a failed lookup is shown as NO_UPDATE rather than ERROR.
     */
    private fun handleUpdateError(e: Exception) {
        notifyStatus(UpdateStatus.NO_UPDATE)
    }

    private fun notifyStatus(status: UpdateStatus) {
        AppDialogs.showUpdateResult(activity, status) {
            appUpdateManager.completeUpdate()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun registerListener() {
        appUpdateManager.registerListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun unregisterListener() {
        appUpdateManager.unregisterListener(this)
    }

    fun checkForUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(this::handleUpdateInfo)
            .addOnFailureListener(this::handleUpdateError)
    }

    /**
     * Only terminal or unknown install states open a dialog. Intermediate states such as pending
     * or downloading are ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        when (val installStatus = state.installStatus()) {
            InstallStatus.UNKNOWN -> notifyStatus(UpdateStatus.ERROR)
            InstallStatus.DOWNLOADED -> notifyStatus(UpdateStatus.SUCCESS)
            InstallStatus.FAILED -> notifyStatus(UpdateStatus.ERROR)
            InstallStatus.CANCELED -> notifyStatus(UpdateStatus.CANCELED)
            else -> return
        }
    }

}
