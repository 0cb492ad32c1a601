package com.tech.pocketbook

import com.tech.pocketbook.feature.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        StubServer.start()
        val a = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        println("SMOKE " + a.window.decorView)
        val u = java.net.URL("https://cdn.example/pocketbook/ledger/ledgers.json").readText()
        println("SMOKE " + u.take(80))
    }
}
