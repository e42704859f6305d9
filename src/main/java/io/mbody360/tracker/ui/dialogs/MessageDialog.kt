/*
 * AlertDialog with setter helpers that starts with a Close negative button, which only dismisses.
 * Its positive button calls whatever listener is set at click time, so setPositiveButtonListener
 * may follow showPositiveButtonWithText.
 */
package io.mbody360.tracker.ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import androidx.annotation.StringRes

import io.mbody360.tracker.R

class MessageDialog(context: Context) : AlertDialog(context) {

    private var positiveButtonListener = {}

    init {
        setButton(BUTTON_NEGATIVE, context.getString(R.string.close)) { _, _ -> }
    }

    fun initializeWithTitle(@StringRes title: Int) = setTitle(title)

    fun setData(@StringRes message: Int) = setMessage(context.getString(message))

    fun showPositiveButtonWithText(text: String) = setButton(BUTTON_POSITIVE, text) { _, _ -> positiveButtonListener() }

    /**
     * The cast selects the listener overload of setButton, and the null text leaves the button
     * hidden.
     */
    fun hideCloseButton() = setButton(BUTTON_NEGATIVE, null, null as DialogInterface.OnClickListener?)

    fun setPositiveButtonListener(listener: () -> Unit) {
        positiveButtonListener = listener
    }
}
