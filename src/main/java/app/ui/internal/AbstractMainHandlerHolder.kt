package app.ui.internal

import coroutines.Strings

/**
 * Sealed, so subclasses must sit in this package and module.
 */
sealed class AbstractMainHandlerHolder : Strings()
