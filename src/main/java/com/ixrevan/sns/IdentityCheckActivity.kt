package com.ixrevan.sns

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixrevan.sns.videoident.presentation.SNSVideoIdentFragment

/**
 * The identity check's screens: the one that EXTRA_SCREEN names (the video call by default).
 */
class IdentityCheckActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.sns_container }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, screen(intent.getStringExtra(EXTRA_SCREEN)))
                .commitNow()
        }
    }

    private fun screen(name: String?): Fragment = when (name) {
        else -> SNSVideoIdentFragment()
    }

    companion object {
        const val EXTRA_SCREEN = "screen"
        const val SCREEN_VIDEO_IDENT = "videoident"
        val SCREENS = listOf(SCREEN_VIDEO_IDENT)
    }
}
