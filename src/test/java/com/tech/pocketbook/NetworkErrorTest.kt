/*
 * Checks how ApiException turns failed calls into the message, code and HTTP status the app shows.
 * One test drives a real screen after TestSupport.startServer. The others aim the app's ApiService
 * at a Local server on a free loopback port, whose (status, body) answer for each path is fixed in
 * the test. fail runs one call through ApiLauncher.launch and casts the result to Failure.
 * Handlers that must stall wait on a CountDownLatch, which the test counts down in finally.
 */
package com.tech.pocketbook

import android.content.Intent
import com.sun.net.httpserver.HttpServer
import com.tech.pocketbook.api.ApiLauncher
import com.tech.pocketbook.api.ApiService
import com.tech.pocketbook.api.BaseResp
import com.tech.pocketbook.cache.UserCache
import com.tech.pocketbook.feature.plan.PlanDetailsActivity
import com.tech.pocketbook.feature.settings.AccountViewModel
import io.solvario.network.ApiException
import io.solvario.network.Failure
import io.solvario.network.Results
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Job 16: io.solvario.network.ApiException turns each kind of failure into the message the screens show. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorTest {

    @Before
    fun setUp() = TestSupport.startServer()

    /** A 4xx from the server with a REASON body shows that reason as the screen's toast. */
    @Test
    fun httpErrorReasonShowsOnScreen() {
        // A random UUID as the login name gives each run its own user; the callback is ignored and
        // the wait below watches UserCache instead.
        AccountViewModel().login(UUID.randomUUID().toString()) {}
        TestSupport.waitUntil { UserCache.currentUser != null }
        // The screen reads the plan id from the "id" extra, and 999999 is an id the server doesn't
        // hold, so the lookup fails with a reason.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlanDetailsActivity::class.java).putExtra("id", "999999")
        Robolectric.buildActivity(PlanDetailsActivity::class.java, intent).setup()
        TestSupport.waitUntil { TestSupport.lastToast() != null }
        assertEquals("计划不存在", TestSupport.lastToast())
    }

    /** Answers without a REASON: the HTTP status, the generic message, nothing for 5xx, the envelope's own message. */
    @Test
    fun httpErrorWithoutReason() {
        // Maps each path to its (status, body); getValue throws for any other path, so a stray
        // request breaks the handler instead of getting a default.
        val answers = mapOf(
            "/plans/1" to (404 to ""),
            "/plans/2" to (400 to """{"code": 7}"""),
            "/plans/3" to (500 to ""),
            "/plans/4" to (200 to """{"success": false, "message": "余额不足", "data": null}"""))
        Local { path -> answers.getValue(path) }.use { local ->
            val api = service(local.base)
            // With an empty body, the message falls back to the status text and code, and httpCode
            // keeps 404.
            assertEquals("Not Found : 404" to 404, fail { api.planDetails("1") }.let { it.message to it.httpCode })
            assertEquals("未知错误，请稍后重试" to "7", fail { api.planDetails("2") }.let { it.message to it.code })
            assertEquals("" to 500, fail { api.planDetails("3") }.let { it.message to it.httpCode })
            // An HTTP 200 whose envelope says success false still counts as a failure: its message
            // is used and code comes out as "-1".
            assertEquals("余额不足" to "-1", fail { api.planDetails("4") }.let { it.message to it.code })
        }
    }

    /** Parse, connect and timeout failures of real calls, and an unmatched exception type. */
    @Test
    fun parseConnectTimeoutErrors() {
        // data is a string where a plan object is expected, so Gson's conversion fails and the
        // parse message is reported.
        Local { 200 to """{"success": true, "message": "ok", "data": "not a plan"}""" }.use {
            assertEquals("数据解析出错", fail { service(it.base).planDetails("1") }.message)
        }
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so the connect is refused.
        val closed = ServerSocket(0).use { it.localPort }
        assertEquals("网络连接失败，请检查网络", fail { service("http://127.0.0.1:$closed/").planDetails("1") }.message)
        val release = CountDownLatch(1)
        // The handler stalls until it is released or 5 seconds pass, far beyond the client's 200
        // ms read timeout.
        Local { release.await(5, TimeUnit.SECONDS); 200 to "{}" }.use {
            try {
                assertEquals("请求超时，请稍后重试", fail { service(it.base, readTimeoutMs = 200).planDetails("1") }.message)
            } finally {
                // Frees the stalled handler thread before use closes the server, even when the
                // assertion fails.
                release.countDown()
            }
        }
        assertEquals("未知错误，请稍后重试", ApiException(IllegalStateException("other")).message)
    }

    /** A call cancelled while it waits (its screen has gone) stops its coroutine instead of returning a Failure. */
    @Test
    fun cancelledCallStopsItsCoroutine() {
        val release = CountDownLatch(1)
        Local { release.await(5, TimeUnit.SECONDS); 200 to "{}" }.use { local ->
            var results: Results<*>? = null
            try {
                runBlocking {
                    // results is assigned only if ApiLauncher.launch returns, so a null result
                    // shows the cancel ended the coroutine first.
                    val job = launch { results = ApiLauncher.launch { service(local.base).planDetails("1") } }
                    delay(200)
                    job.cancelAndJoin()
                }
            } finally {
                release.countDown()
            }
            assertNull(results)
        }
    }

    /** The app's ApiService interface with the app's converter, on another base URL. */
    private fun service(base: String, readTimeoutMs: Long = 5_000): ApiService = Retrofit.Builder()
        .baseUrl(base)
        .client(OkHttpClient.Builder().readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * Runs one call to the end on the current thread; any result other than Failure fails the test
     * with a ClassCastException.
     */
    private fun <T> fail(call: suspend () -> BaseResp<T>): ApiException {
        val results: Results<out T> = runBlocking { ApiLauncher.launch(call) }
        return (results as Failure).exception
    }

    /** A tiny local HTTP server on a free port answering (status, body) per path. */
    private class Local(answer: (String) -> Pair<Int, String>) : AutoCloseable {
        private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val (status, body) = answer(ex.requestURI.path)
                val bytes = body.toByteArray()
                ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
                // A content length of -1 tells HttpServer that no body follows, which an empty
                // answer needs; otherwise the exact byte count is sent.
                ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        /**
         * Read from the bound address because the port is known only after binding; Retrofit
         * requires the trailing slash on a base URL.
         */
        val base = "http://127.0.0.1:${http.address.port}/"
        override fun close() = http.stop(0)
    }
}
