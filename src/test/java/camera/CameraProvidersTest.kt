/*
 * Checks the camera providers and VideoProfileTables under Robolectric. The factory providers
 * build a new object on each newInstance call. The surface manager provider builds for camera ids
 * the shadow CameraManager knows, and wraps CameraUnavailableException in InitializationException
 * for an id it lacks. The tables map a MIME type to a map from DynamicRange to a profile value.
 */
package camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.DynamicRange
import androidx.camera.core.InitializationException
import org.robolectric.RuntimeEnvironment
import app.camera.codec.VideoProfileTables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class CameraProvidersTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun providersMakeANewImplementationEachCall() {
        val factories = CameraFactoryProvider()
        // assertNotSame checks identity, so each call must return a fresh object, not a cached
        // one.
        assertNotSame(factories.newInstance(context, null, null), factories.newInstance(context, null, null))
        val configs = UseCaseConfigFactoryProvider()
        assertNotSame(configs.newInstance(context), configs.newInstance(context))
    }

    @Test
    fun surfaceManagerFailsOnACameraTheDeviceLacks() {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Only camera 0 is registered with the shadow manager, so the set with 1 must fail and the
        // set with only 0 must build.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val provider = CameraDeviceSurfaceManagerProvider()
        provider.newInstance(context, null, setOf("0"))
        try {
            provider.newInstance(context, null, setOf("0", "1"))
            fail()
        } catch (e: InitializationException) {
            assertTrue(e.cause is CameraUnavailableException)
        }
    }

    @Test
    fun videoProfilesByMimeAndRange() {
        val hevc = VideoProfileTables.codecProfiles["video/hevc"] as Map<*, *>
        // The values are checked as the table stores them, one per dynamic range.
        assertEquals(listOf(1, 2, 4096, 8192), listOf(DynamicRange.SDR, DynamicRange.HLG_10_BIT, DynamicRange.HDR10_10_BIT, DynamicRange.HDR10_PLUS_10_BIT).map { hevc[it] })
        // av01 must hold a map equal in content to the hevc one.
        assertEquals(hevc, VideoProfileTables.codecProfiles["video/av01"])
        val vp9 = VideoProfileTables.codecProfiles["video/x-vnd.on2.vp9"] as Map<*, *>
        assertEquals(listOf(4, 16384), listOf(vp9[DynamicRange.HLG_10_BIT], vp9[DynamicRange.HDR10_PLUS_10_BIT]))
        val dolby = VideoProfileTables.codecProfiles["video/dolby-vision"] as Map<*, *>
        assertEquals(listOf(256, 512), listOf(dolby[DynamicRange.DOLBY_VISION_10_BIT], dolby[DynamicRange.DOLBY_VISION_8_BIT]))
        // video/avc has no entry at all, so lookups for it give null.
        assertNull(VideoProfileTables.codecProfiles["video/avc"])
        assertEquals(setOf(8, 10), VideoProfileTables.compatibleLevels[0])
    }
}
