package app.details

/** What a feedback message names: its subject and the app's version. */
data class AppDetails(val title: String, val appVersion: String)
