/*
 * Robolectric tests that run the app's launch flow against a local Python stub server. screens()
 * seeds the token and policy flag, then follows the launcher activity and each activity it starts.
 * It returns their simple class names followed by the titles of the dialogs shown.
 */
package io.mbody360.tracker

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.database.DatabaseUtils
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.*

import com.airbnb.epoxy.*

import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.profile.views.*
import io.mbody360.tracker.splash.*
import io.mbody360.tracker.ui.dialogs.MessageDialog

import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The README's start: prints the screens and dialogs shown. Not a test. */
@RunWith(RobolectricTestRunner::class)
class Launch {
    /**
     * Reads the token and policy system properties, where any policy value but "accepted" counts
     * as unaccepted. The test makes no assertions.
     */
    @Test
    fun launch() = screens(System.getProperty("token"), System.getProperty("policy") == "accepted").forEach(::println)
}

fun screens(token: String?, policyAccepted: Boolean): List<String> {
    val app = RuntimeEnvironment.getApplication()
    // Passing a null token to putString removes the key, so no token is saved.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString(UserModel.TOKEN, token)
        .putBoolean(SplashPresenter.PRIVACY_POLICY_ACCEPTED, policyAccepted).commit()
    val shown = mutableListOf<String>()
    var next = app.packageManager.getLaunchIntentForPackage(app.packageName)
    // The cap of nine activities stops a route that keeps restarting itself from looping forever.
    while (next != null && shown.size < 9) {
        shown += Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get().javaClass.simpleName
        next = settle()
    }
    // Every shown dialog must be a MessageDialog, or the cast throws.
    return shown + ShadowDialog.getShownDialogs().map { "Dialog: " + shadowOf(it as MessageDialog).title }
}

/** The next activity started within 5 seconds. */
fun settle() = repeat(250) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}.let { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

private const val SPLASH = "SplashActivity"

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val app = RuntimeEnvironment.getApplication()
    private var server: Process? = null

    private fun startServer(minimum: Int = BuildConfig.VERSION_CODE) {
        // Takes everything after BASE_URL's last colon, so the URL must end in its port; a URL
        // ending in :8080 gives "8080".
        val port = BuildConfig.BASE_URL.substringAfterLast(':')
        server = ProcessBuilder("python3", "stubs/server.py", port, "$minimum", "stubs/users.json").start()
        // Blocks until the server prints its first line, which serves as the readiness signal.
        server!!.inputStream.bufferedReader().readLine()
    }

    @After
    fun stopServer() {
        server?.destroy()
        server?.waitFor()
    }

    @Test
    fun launchRoutesTheUser() {
        startServer()
        assertEquals(listOf(SPLASH, "TermsDisclaimerActivity"), screens(null, false))
        assertEquals(listOf(SPLASH, "LoginActivity"), screens(null, true))
        assertEquals(listOf(SPLASH, "MainActivity"), screens("ann", true))
        // ann's profile has plan "gold", which the main-screen route saved to the database.
        assertEquals("gold", DatabaseUtils.stringForQuery(MBodyDatabase(app).readableDatabase, "SELECT plan FROM profile", null))
        assertEquals(listOf(SPLASH, "PlanSelectionActivity"), screens("bob", true))
        // eve is refused with a 401, so the splash screen deletes data and restarts itself. The
        // cleared policy flag then sends the user to the terms screen.
        assertEquals(listOf(SPLASH, SPLASH, "TermsDisclaimerActivity"), screens("eve", true))
        assertEquals(false, app.getDatabasePath(MBodyDatabase.NAME).exists())
    }

    @Test
    fun tooOldVersionAsksOnceToUpdateAndGoesNoFurther() {
        // A minimum one above VERSION_CODE fails the version check, so only the update dialog
        // appears.
        startServer(BuildConfig.VERSION_CODE + 1)
        assertEquals(listOf(SPLASH, "Dialog: Update required"), screens("ann", true))
    }

    @Test
    fun unreachableServerShowsOneRetryDialogThenTapAndRetryEachTryAgain() {
        // No server is running, so network calls fail, and a No connection dialog appears with its
        // close button hidden.
        assertEquals(listOf(SPLASH, "Dialog: No connection"), screens(null, false))
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        val loading = ((dialog.context as ContextWrapper).baseContext as Activity).findViewById<View>(R.id.loading)
        assertEquals(View.INVISIBLE, loading.visibility)
        startServer()
        (loading.parent as View).performClick()
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals(".login.terms.TermsDisclaimerActivity", settle().component!!.shortClassName)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(".login.terms.TermsDisclaimerActivity", settle().component!!.shortClassName)
    }

    @Test
    fun flavourShowsWhatTheBuildSets() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val fullscreen = BuildConfig.FULLSCREEN_SPLASH_LOGO
        assertEquals(BuildConfig.IS_DFH_BUILD && !fullscreen, splash.findViewById<View>(R.id.text).isShown)
        assertEquals(!fullscreen, splash.findViewById<View>(R.id.logo).isShown)
    }

    @Test
    fun listBuildersAddTheirModelsAndTheRowShowsItsTextAndCallsItsListener() {
        var clicks = 0
        val controller = object : EpoxyController() {
            override fun buildModels() {
                textWithButtonView { id(1); text(R.string.profile_retry); listener { clicks++ } }
                avatarView { id(2) }; textWithRadioGroupView { id(3) }; textWithSwitchView { id(4) }
                // Each top-level extension is a static method that takes the controller first.
                // Invoking all of them adds one model per track view, each with its method name as
                // the id.
                Class.forName("io.mbody360.tracker.track.models.EpoxyModelKotlinExtensionsKt").declaredMethods
                    .forEach { it.invoke(null, this, { model: EpoxyModel<*> -> model.id(it.name) }) }
            }
        }
        controller.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()
        val models = controller.adapter.copyOfModels
        // Four profile views plus 26 track views give 30 distinct model classes.
        assertEquals(30, models.map { it::class }.distinct().size)
        val row = TextWithButtonView(app)
        (models[0] as TextWithButtonViewModel_).bind(row)
        assertEquals("Retry", row.findViewById<TextView>(R.id.text).text)
        val button = row.findViewById<Button>(R.id.button)
        button.performClick()
        // After the listener is cleared, the second click is not counted, which leaves clicks at
        // 1.
        row.setListener(null)
        button.performClick()
        assertEquals(1, clicks)
    }
}
