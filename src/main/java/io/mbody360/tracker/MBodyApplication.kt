/*
 * Holds one Dagger AppComponent per process, built lazily on the first appComponent() call from an
 * AppModule wrapping this Application. AppModule supplies that Context and an unscoped
 * RxSharedPreferences over the default preferences, and plus() opens the splash subcomponent.
 */
package io.mbody360.tracker

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager

import com.f2prateek.rx.preferences.RxSharedPreferences

import dagger.Component
import dagger.Module
import dagger.Provides

import io.mbody360.tracker.splash.SplashActivity

class MBodyApplication : Application() {

    private val appComponent by lazy { DaggerAppComponent.builder().appModule(AppModule(this)).build() }

    fun appComponent(): AppComponent = appComponent

    companion object {
        /**
         * Casting throws ClassCastException unless the manifest's application class is
         * MBodyApplication.
         */
        fun get(context: Context) = context.applicationContext as MBodyApplication
    }
}

@Component(modules = [AppModule::class])
interface AppComponent {
    fun plus(module: SplashActivity.SplashModule): SplashActivity.SplashComponent
}

@Module
class AppModule(private val context: Context) {

    @Provides
    fun providesContext() = context

    @Provides
    fun providesRxPreferences(): RxSharedPreferences =
        RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context))
}
