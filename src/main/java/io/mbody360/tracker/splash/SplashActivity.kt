/*
 * Shows the splash screen, injects a presenter through a Dagger subcomponent and checks the
 * minimum app version before any setup runs. When the check passes, the presenter performs the
 * initial configuration and then calls back through SplashView to open terms, login, main or plan
 * selection, or to clear data. When the check fails, a retry dialog appears, and retry recreates
 * the activity so the whole flow runs again. The presenter is bound in onCreate and unbound in
 * onDestroy.
 */
package io.mbody360.tracker.splash

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope

import com.f2prateek.rx.preferences.RxSharedPreferences

import dagger.Provides
import dagger.Subcomponent

import io.mbody360.tracker.BuildConfig
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.MBodyRestApi
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.checkers.NewVersionChecker
import io.mbody360.tracker.databinding.ActivitySplashBinding
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.login.LoginActivity
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity
import io.mbody360.tracker.main.ui.activities.MainActivity
import io.mbody360.tracker.planselection.PlanSelectionActivity
import io.mbody360.tracker.ui.dialogs.MessageDialog
import io.mbody360.tracker.utils.ClearData

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Serves as the presenter's view and as the click listener for the root layout.
 */
class SplashActivity : AppCompatActivity(), SplashView, View.OnClickListener {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var newVersionChecker: NewVersionChecker

    private var fullscreenBackground: ImageView? = null
    private var root: ConstraintLayout? = null
    private var loadingView: ProgressBar? = null
    private var logo: ImageView? = null
    private var text: TextView? = null
    /**
     * Keeps a second connection-error dialog from opening while one is already shown.
     */
    private var connectionErrorVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (BuildConfig.FULLSCREEN_SPLASH_LOGO) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logo = binding.logo
        fullscreenBackground = binding.image
        loadingView = binding.loading
        text = binding.text
        root = binding.root
        // A tap anywhere on the screen retries the configuration.
        root!!.setOnClickListener(this)

        val appComponent = MBodyApplication.get(this).appComponent()
        // Injection must come before bindView and the version check, because touching the lateinit
        // fields earlier would throw.
        appComponent.plus(SplashModule()).inject(this)

        if (BuildConfig.IS_DFH_BUILD) {
            text!!.visibility = View.VISIBLE
        }

        // This branch runs after the build check above, so it hides the text even in builds that
        // just made it visible.
        if (BuildConfig.FULLSCREEN_SPLASH_LOGO) {
            fullscreenBackground!!.setImageResource(R.drawable.app_splash_logo)
            ConstraintSet().run {
                // Copies the current constraints, then removes the loading view's top anchor and
                // the logo's bottom anchor before the logo is set to GONE.
                clone(root)
                clear(loadingView!!.id, ConstraintSet.TOP)
                clear(logo!!.id, ConstraintSet.BOTTOM)
                applyTo(root)
            }
            logo!!.visibility = View.GONE
            text!!.visibility = View.GONE
        }
        presenter.bindView(this)
        lifecycleScope
            .launch {
                newVersionChecker
                    .checkMinAppVersion(
                        this@SplashActivity,
                        { presenter.performAppInitialConfiguration() },
                        { showConnectionError() }
                    )
            }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope
            .launch {
                // onResume also runs right after onCreate, so on the first launch the check runs
                // twice. This pass has no success callback and can only report an error.
                newVersionChecker
                    .checkMinAppVersion(
                        this@SplashActivity,
                        null,
                        { showConnectionError() }
                    )
            }
    }

    override fun showNextScreen(message: String?) {
        message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // The presenter decides whether the privacy popup is due, which sends the user to the
        // terms screen instead of login.
        val intent =
            if (presenter.shouldDisplayPrivacyPolicyPopup())
                Intent(this, TermsDisclaimerActivity::class.java)
            else
                Intent(this, LoginActivity::class.java)
        // Finishing first takes the splash screen off the back stack, so Back from the next screen
        // does not return here.
        finish()
        startActivity(intent)
    }

    override fun showMainScreen() {
        val tracker = Intent(this, MainActivity::class.java)
        finish()
        startActivity(tracker)
    }

    override fun deleteDataAndRestart() = ClearData(this).deleteDataAndRestart()

    override fun showPlanSelection() {
        val planSelection = Intent(this, PlanSelectionActivity::class.java)
        finish()
        startActivity(planSelection)
    }

    override fun showConnectionError() {
        // Returns at once if a dialog is already up. The flag is set only after the dialog is
        // shown on the UI thread.
        if (connectionErrorVisible) return
        runOnUiThread {
            // Hides the spinner while the dialog is up. A root tap makes it visible again.
            loadingView!!.visibility = View.INVISIBLE
            val dialog = MessageDialog(this)
            dialog.initializeWithTitle(R.string.network_error_modal_title)
            dialog.setData(R.string.network_error_modal_message)
            dialog.showPositiveButtonWithText(
                getString(R.string.profile_retry)
            )
            dialog.hideCloseButton()
            dialog.setPositiveButtonListener {
                // Clears the flag before recreate(), which runs onCreate again and so repeats the
                // version check.
                connectionErrorVisible = false
                runOnUiThread {
                    dialog.dismiss()
                    recreate()
                }
            }
            dialog.show()
            connectionErrorVisible = true
        }
    }

    override fun onDestroy() {
        // Unbinds before super so the presenter stops calling into this activity as it is torn
        // down.
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun onClick(v: View) {
        // Shows the spinner again, because the error path may have hidden it.
        loadingView?.visibility = View.VISIBLE
        presenter.performAppInitialConfiguration()
    }

    /**
     * Built from the app component through plus(SplashModule()) and used only to inject this
     * activity.
     */
    @Subcomponent(modules = [SplashModule::class])
    interface SplashComponent {
        fun inject(splashActivity: SplashActivity)
    }

    @dagger.Module
    class SplashModule {

        /**
         * Builds a new SplashPresenter from app-level dependencies each time it is injected, since
         * the method has no scope.
         */
        @Provides
        fun providesPresenter(
            db: MBodyDatabase,
            api: MBodyRestApi,
            rxPrefs: RxSharedPreferences,
            userModel: UserModel
        ) = SplashPresenter(db, api, rxPrefs, userModel)
    }
}
