/*
 * Deletes the database file and clears the default shared preferences. It then starts
 * SplashActivity as a new task, clearing all earlier activities.
 */
package io.mbody360.tracker.utils

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.splash.SplashActivity

class ClearData(private val context: Context) {

    fun deleteDataAndRestart() {
        context.deleteDatabase(MBodyDatabase.NAME)
        // commit writes synchronously, so the preferences are empty before the splash screen
        // starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
        val splash = Intent(context, SplashActivity::class.java)
        context.startActivity(splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
