package io.mbody360.tracker.splash

/**
 * Routing callbacks that SplashPresenter invokes to send the splash screen onward.
 */
interface SplashView {
    fun showNextScreen(message: String?)
    fun showMainScreen()
    fun deleteDataAndRestart()
    fun showPlanSelection()
    fun showConnectionError()
}
