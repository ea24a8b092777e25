package runtime

import compose.standin.StateImpl

/** Stand-in for Compose's mutableStateOf(value, policy), under the name the merged AuthHolder imports. */
fun createState(value: Any?, policy: G.W_2): StateImpl = StateImpl(value, policy)

/** Stand-in for Compose's runtime precondition failure: throws with the message. */
fun constraintViolations(message: String) {
    throw IllegalStateException(message)
}
