/*
 * SQLite helper for a version-1 database with one profile table. saveProfile deletes every row
 * before inserting, so the table holds only the latest saved profile.
 */
package io.mbody360.tracker.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import javax.inject.Inject

import org.json.JSONObject

class MBodyDatabase @Inject constructor(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE profile (name TEXT, plan TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun saveProfile(profile: JSONObject) = writableDatabase.run {
        delete("profile", null, null)
        insert("profile", null, ContentValues().apply {
            put("name", profile.getString("name"))
            // A missing or JSON-null plan is stored as SQL NULL rather than as text, and a missing
            // name makes getString throw.
            put("plan", profile.optString("plan").takeUnless { profile.isNull("plan") })
        })
    }

    companion object {
        const val NAME = "mbody.db"
    }
}
