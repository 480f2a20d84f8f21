/*
 * Builds a Handler on the main looper whose messages are asynchronous, then wraps it as the shared
 * instance. API 28 and later use the public factory; older releases use a hidden constructor.
 */
package app.ui.internal

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val instance: AbstractMainHandlerHolder? =
    kotlin.runCatching { AsyncHandlerImpl(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) {
        return Handler(looper)
    }
    return if (Build.VERSION.SDK_INT >= 28) {
        // createAsync is static, so it is invoked with a null receiver.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        // Older platforms only expose the async flag through a hidden constructor.
        try {
            val declaredConstructor: Constructor<out Handler> = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
            declaredConstructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Falls back to an ordinary synchronous Handler when the hidden constructor is
            // missing.
            Handler(looper)
        }
    }
}
