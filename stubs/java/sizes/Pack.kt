package sizes

/** Stand-in for Compose's Size(width, height) packing. */
fun pack(width: Float, height: Float): Long = compose.standin.Units.pack(width, height)
