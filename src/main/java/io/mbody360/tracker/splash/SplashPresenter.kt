/*
 * Chooses where the splash screen goes next and tells the bound SplashView. Without a saved token
 * it calls showNextScreen(null) at once. Otherwise it fetches and stores the profile on
 * Dispatchers.IO and turns the outcome into a SplashView method reference. It then invokes that
 * reference on the main thread on whichever view is bound; if none is bound, the result is
 * dropped.
 */
package io.mbody360.tracker.splash

import com.f2prateek.rx.preferences.RxSharedPreferences

import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashPresenter(
    private val db: MBodyDatabase,
    private val api: MBodyRestApi,
    private val rxPrefs: RxSharedPreferences,
    private val userModel: UserModel
) {
    private var view: SplashView? = null

    fun bindView(view: SplashView) {
        this.view = view
    }

    fun unbindView(view: SplashView) {
        // Clears the view no matter which view is passed.
        this.view = null
    }

    fun shouldDisplayPrivacyPolicyPopup() = !rxPrefs.getBoolean(PRIVACY_POLICY_ACCEPTED, false).get()!!

    fun performAppInitialConfiguration() {
        val token = userModel.token.get() ?: return view?.showNextScreen(null) ?: Unit
        MainScope().launch {
            val route: SplashView.() -> Unit = withContext(Dispatchers.IO) {
                try {
                    val profile = api.profile(token)
                    db.saveProfile(profile)
                    // Example: {"name":"bob","plan":null} routes to showPlanSelection, and any
                    // non-null plan goes to the main screen.
                    if (profile.isNull("plan")) SplashView::showPlanSelection else SplashView::showMainScreen
                } catch (e: MBodyRestApi.UnauthorizedException) {
                    SplashView::deleteDataAndRestart
                } catch (e: IOException) {
                    SplashView::showConnectionError
                }
            }
            view?.route()
        }
    }

    companion object {
        const val PRIVACY_POLICY_ACCEPTED = "privacy_policy_accepted"
    }
}
