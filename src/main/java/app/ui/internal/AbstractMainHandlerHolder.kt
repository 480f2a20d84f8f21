/*
 * Sealed base for main-thread coroutine dispatchers, extending MainCoroutineDispatcher through the
 * alias Strings.
 */
package app.ui.internal

import kotlinx.coroutines.MainCoroutineDispatcher as Strings

sealed class AbstractMainHandlerHolder : Strings()
