/*
 * Sets up process-wide state at app start. onCreate first stores the application context in the
 * companion for static access, then turns on Firebase Analytics collection, initializes the theme
 * manager with a yellow, white-styled theme for the Graphie variant, and finally gives the same
 * context to the diagnostics report.
 */
package com.ixnenia.graphie

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.diagnostics.DiagnosticsReport
import app.theme.PenzaTheme
import app.theme.ThemeColor
import app.theme.ThemeManager
import app.theme.ThemeStyle
import app.variant.AppVariant
import com.google.firebase.analytics.FirebaseAnalytics

@SuppressLint("StaticFieldLeak")
class GraphieApplication : Application() {

    companion object {
        private lateinit var context: Context

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has assigned the
         * lateinit field.
         */
        fun getContext(): Context {
            return context
        }
    }

    private fun enableAnalytics() {
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
    }

    private fun initSettings() {
        DiagnosticsReport.context = applicationContext
    }

    private fun initAppStyle() {
        ThemeManager.context = applicationContext
        ThemeManager.initialize(PenzaTheme(ThemeColor.YELLOW_700, ThemeStyle.WHITE), AppVariant.GRAPHIE, true)
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        enableAnalytics()
        initAppStyle()
        initSettings()
    }
}
