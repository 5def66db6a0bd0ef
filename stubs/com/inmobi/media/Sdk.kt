// Stand-in for the InMobi ads SDK's internals (com.inmobi.media) that BrowserRedirectTimer calls; the SDK's
// internals are not served by any public registry. Called members only.
package com.inmobi.media

import android.util.Log
import com.inmobi.commons.core.configs.Config
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The in-app browser that a redirect timer reports to; the SDK's browser hands itself in. */
interface BrowserClient {
    fun onSuccess()
    fun onFailure(result: Int)
}

/** The SDK's configs come from InMobi's config server, which is not here: none is ever fetched. */
object ConfigProvider {
    @Suppress("UNUSED_PARAMETER")
    fun getConfig(type: String, accountId: String?, listener: Any?): Config? = null
}

/** The account that the SDK was started with: nothing starts it here, so there is none. */
object SdkContext {
    fun getAccountId(): String? = null
}

/** The SDK's background work runs one task at a time, off the main thread. */
object ExecutorProvider {
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun getExecutor(): Executor = executor
}

object ErrorReporter {
    fun report(e: Exception) {
        Log.e("InMobi", "reported error", e)
    }
}
