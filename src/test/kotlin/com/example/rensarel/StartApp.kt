package com.example.rensarel

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the backend stand-in, then MainActivity under Robolectric, the Android host
 * here. With -Dlogin=… (and -Dpassword=…) it signs in through the server and sign-in screens. It
 * writes target/start.png of the screen reached and prints its visible texts. Not part of the
 * test run (the pom leaves it out unless -Dtest names it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val app = AppRule()

    @Test
    fun start() {
        val login = System.getProperty("login")
        if (login.isNullOrBlank()) app.waitFor("Далее") else {
            app.signIn(login, System.getProperty("password") ?: login)
            app.waitFor("Объекты учёта")
        }
        app.idle(1_000)
        val png = File("target/start.png")
        png.outputStream().use {
            val view = app.compose.activity.window.decorView
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                .also { bitmap -> view.draw(Canvas(bitmap)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val texts = app.texts()
        println("Screen written to ${png.absolutePath}; visible texts:")
        texts.forEach { println("  $it") }
    }
}
