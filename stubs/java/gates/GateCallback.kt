package gates

import runtime.MutableState
import startup.ColdStartGate

/** Stand-in for emoji2-compose's load callback: the gate state turns true once loading succeeds; on failure it stays
 *  false. host is the holder that asked. */
class GateCallback(val state: MutableState<Any?>, val host: Any) : ColdStartGate.InitCallback() {
    override fun onInitialized() {
        state.setValue(true)
    }
}
