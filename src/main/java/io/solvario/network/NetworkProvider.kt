package io.solvario.network

import android.content.Context

/**
 * Holds what the error mapping needs from the app: the context for the localized messages and an
 * optional handler that turns an exception into a CustomError before the error body is read.
 */
class NetworkProvider private constructor() {

    /**
     * Returns a CustomError to take over the mapping of an HTTP error, or null to read the body.
     */
    var exceptionHandling: ((Exception) -> Any?)? = null

    companion object {

        /**
         * Set by the application before any request is made; ApiException reads its strings here.
         */
        lateinit var mContext: Context

        /**
         * A single instance is created on the first get(), and the default lazy is synchronized.
         */
        private val instance: NetworkProvider by lazy { NetworkProvider() }

        fun get(): NetworkProvider = instance
    }
}
