/*
 * Exposes the saved token as a string preference stored under the key "token".
 */
package io.mbody360.tracker.api

import com.f2prateek.rx.preferences.RxSharedPreferences

import javax.inject.Inject

class UserModel @Inject constructor(rxPrefs: RxSharedPreferences) {
    val token = rxPrefs.getString(TOKEN)!!

    companion object {
        const val TOKEN = "token"
    }
}
