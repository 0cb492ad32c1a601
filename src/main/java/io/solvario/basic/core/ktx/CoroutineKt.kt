package io.solvario.basic.core.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the main thread in scope, so it may touch views.
 */
fun launchUI(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.Main, block = block)

/**
 * Without the rename, this clashes on the JVM with the top-level launchUI(scope, block), which has
 * the same signature.
 */
@JvmName("launchUIOn")
fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit): Job = launchUI(this, block)
