package geometry

/** Stand-in for Compose's Size.width over a packed size (width in the high 32 bits). */
fun width(size: Long): Float = java.lang.Float.intBitsToFloat((size ushr 32).toInt())

/** Stand-in for Compose's Size.height over a packed size (height in the low 32 bits). */
fun height(size: Long): Float = java.lang.Float.intBitsToFloat(size.toInt())
