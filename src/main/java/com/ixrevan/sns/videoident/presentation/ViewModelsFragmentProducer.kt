/*
 * A callback that returns the fragment it was built with.
 */
package com.ixrevan.sns.videoident.presentation

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
