package io.solvario.network.config

/**
 * An error the app raises itself (for example a response with success false); ApiException keeps
 * its code and message as they are.
 */
class CustomException(val code: String?, override val message: String?) : Exception(message)
