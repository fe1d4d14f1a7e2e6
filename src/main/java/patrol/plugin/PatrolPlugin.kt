/*
 * On attach, passes this plugin to channel.b, and on detach passes null. Every method call is
 * answered with notImplemented.
 */
package patrol.plugin

import e7.b_2
import e7.c_2
import i7.n_2
import i7.o_2
import i7.p_2
import i7.q_2

class PatrolPlugin: c_2, o_2 {
    private lateinit var channel : q_2

    override fun onAttachedToEngine(flutterPluginBinding: b_2) {
        channel = q_2(flutterPluginBinding.b, "pl.leancode.patrol/main")
        channel.b(this)
    }

    override fun onMethodCall(call: n_2, result: p_2) {
        result
            .notImplemented()
    }

    /**
     * This must run only after onAttachedToEngine has set channel, or the lateinit access throws.
     */
    override fun onDetachedFromEngine(binding: b_2) {
        channel.b(null)
    }
}
