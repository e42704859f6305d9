/*
 * Fetches the server's minimum version code on Dispatchers.IO and compares it with this build's
 * VERSION_CODE. At or above the minimum, onSuccess runs, and an IOException runs onError. Below
 * it, an update dialog with no close button appears, and its positive button opens the store
 * listing. The dialog appears at most once per checker instance, and neither callback runs on that
 * path.
 */
package io.mbody360.tracker.checkers

import android.app.Activity
import android.content.Intent
import android.net.Uri

import io.mbody360.tracker.BuildConfig
import io.mbody360.tracker.R
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.ui.dialogs.MessageDialog

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewVersionChecker @Inject constructor(private val api: MBodyRestApi) {

    private var updateDialogShown = false

    suspend fun checkMinAppVersion(activity: Activity, onSuccess: (() -> Unit)?, onError: () -> Unit) {
        val minimum = try {
            withContext(Dispatchers.IO) { api.minAppVersion() }
        } catch (e: IOException) {
            return onError()
        }
        // Example: VERSION_CODE 12 with a minimum of 12 succeeds, while a minimum of 13 falls
        // through to the dialog.
        if (BuildConfig.VERSION_CODE >= minimum) return onSuccess?.invoke() ?: Unit
        if (updateDialogShown) return
        updateDialogShown = true
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        MessageDialog(activity).apply {
            initializeWithTitle(R.string.update_modal_title)
            setData(R.string.update_modal_message)
            showPositiveButtonWithText(activity.getString(R.string.update_modal_button))
            hideCloseButton()
            setPositiveButtonListener { activity.startActivity(store) }
        }.show()
    }
}
