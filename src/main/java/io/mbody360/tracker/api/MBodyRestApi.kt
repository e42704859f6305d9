/*
 * Makes blocking JSON GET requests to BuildConfig.BASE_URL plus a path, adding a Bearer header
 * when a token is given, so callers must run it off the main thread.
 */
package io.mbody360.tracker.api

import io.mbody360.tracker.BuildConfig

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

import org.json.JSONObject

class MBodyRestApi @Inject constructor() {

    class UnauthorizedException : IOException()

    fun minAppVersion() = get("/version", null).getInt("minimum")

    fun profile(token: String) = get("/profile", token)

    private fun get(path: String, token: String?): JSONObject {
        val connection = URL(BuildConfig.BASE_URL + path).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        try {
            // The status is checked before the body is read: a 401 becomes UnauthorizedException,
            // while other error statuses fail the body read with IOException.
            if (connection.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) throw UnauthorizedException()
            return JSONObject(connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
    }
}
