/*
 * Looks up a string resource by id through DiagnosticsReport's shared context.
 */
package app.format

import app.diagnostics.DiagnosticsReport

fun getResourceString(resourceId: Int): String = DiagnosticsReport.context.getString(resourceId)
