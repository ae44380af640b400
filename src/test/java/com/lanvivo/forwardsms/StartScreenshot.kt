/*
 * Draws the window's decor view into a bitmap once MainActivity has run through setup and the main
 * looper has taken the stores' results. It then compresses the bitmap to a PNG under target and
 * prints the path.
 */
package com.lanvivo.forwardsms

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not part of the suite (its name ends in no "Test"): starts the app as Android does, lets it
 * settle and saves the screen it shows as target/start-screen.png. Run it by name (README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreenshot {
    @After
    fun tearDown() = closeDatabases()

    @Test
    fun saveStartScreen() {
        // setup() takes the activity through create, start and resume, so the window is visible
        // and measured.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The stores answer on background threads; the main looper takes their results.
        repeat(20) {
            // About 2 s of looper time and 1 s of real time in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        // The configured 360 by 640 dp at xhdpi, two pixels per dp, gives a decor view of at most
        // 720 by 1280 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen saved to ${file.path}")
    }
}
