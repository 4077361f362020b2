/*
 * Sealed root for handler wrappers such as LooperHandler.
 */
package app.handler

import app.base.AbstractBase

internal sealed class SealedBase : AbstractBase()
