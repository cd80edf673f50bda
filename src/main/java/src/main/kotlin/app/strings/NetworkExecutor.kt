/*
 * Runs HTTP requests on a shared pool of three threads: fetch wraps the url, headers and both
 * result actions in an HttpRequestTask and returns at once.
 */
package app.strings

import android.os.Handler
import android.os.Looper
import app.ads.state.HttpRequestTask
import com.github.dranorix.utils.action.MiddleAction1
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NetworkExecutor {
    companion object Requester {
        /**
         * Runs once, when the companion is first used; the Handler created here is not kept.
         */
        init {
            StringLookup.lookup(-65899489682560L)
            Handler(Looper.getMainLooper())
        }

        // 线程池，简单的复用策略
        @JvmField
        val executor: ExecutorService = Executors.newFixedThreadPool(3)

        @JvmStatic
        fun fetch(
            urlStr: String,
            requestHeaders: Map<String, String>,
            successAction: MiddleAction1<InputStream>,
            errAction: MiddleAction1<Exception>
        ) {
            StringLookup.lookup(-65689036285056L)
            StringLookup.lookup(-65654676546688L)
            StringLookup.lookup(-65482877854848L)
            executor.execute(
                HttpRequestTask(
                    urlStr, requestHeaders,
                    successAction, errAction
                )
            )
        }

        @JvmField
        var ready = true
    }
}
