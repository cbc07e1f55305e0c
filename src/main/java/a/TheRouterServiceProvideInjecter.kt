package a

import android.content.Context

import com.therouter.flow.Digraph

/**
 * Empty hooks the router library looks up by class name; nothing is registered here.
 */
object TheRouterServiceProvideInjecter {
    /**
     * Each hook has an empty body, so calling it changes no state.
     */
    @JvmStatic
    fun initDefaultRouteMap() {
    }

    /**
     * Stays false; nothing in this object assigns it.
     */
    @JvmField
    var asm = false

    @JvmStatic
    fun addFlowTask(context: Context?, digraph: Digraph) {
    }

    @JvmStatic
    fun autowiredInject(obj: Any?) {
    }

    @JvmStatic
    fun trojan() {
    }
}
