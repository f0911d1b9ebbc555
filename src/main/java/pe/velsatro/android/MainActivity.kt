/*
 * Tracks picture-in-picture state for a Flutter activity and reports each change over a named
 * channel. The channel is created when x configures the engine, is used on every PiP mode change,
 * and is dropped in onDestroy. buildPipParams builds 4:3 PiP parameters for API 26 and later.
 */
package pe.velsatro.android

import io.flutter.embedding.android.c_2 as BaseActivity
import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.util.Rational
import q6.i_2
import io.flutter.embedding.engine.FlutterEngine
import com.dexterous.flutterlocalnotifications.b_2
import com.google.android.gms.internal.ads.f

class MainActivity : BaseActivity() {

    @JvmField
    var channel: i_2? = null

    @JvmField
    var isInPiPMode = false

    // Nombre del canal de PiP compartido con Flutter.
    @JvmField
    val channelName = "pe.velsatro.lorrono_flutter/pip"

    override fun x(flutterEngine: FlutterEngine) {
        super.x(flutterEngine)
        // Until x runs, channel stays null, so PiP changes are recorded in isInPiPMode but not
        // sent.
        channel = i_2(flutterEngine.j().l(), channelName)
    }

    override fun onDestroy() {
        channel?.e(null)
        // Once channel is null, any later PiP callback skips sending.
        channel = null
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(inPiP: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(inPiP, newConfig)
        // The flag is updated before sending, so it already matches the value in the map.
        isInPiPMode = inPiP
        // For example, entering PiP sends "onPiPModeChanged" with {"isInPiPMode": true}.
        channel?.d("onPiPModeChanged", mapOf("isInPiPMode" to inPiP), null)
    }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun buildPipParams(): PictureInPictureParams {
            // Below API 26 this throws rather than returning null, so callers must check the
            // version first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                throw IllegalStateException("PiP params not supported on this Android version")
            }
            val aspectRatio = Rational(4, 3)
            val builder = b_2.f()
                .setAspectRatio(aspectRatio)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // This extra step is applied to the builder only on API 31 and later.
                f.j(builder)
            }
            return builder.build()
        }
    }
}
