package ranges

/** Stand-in for Compose's TextRange.collapsed over a packed range (start high, end low). */
fun isCursor(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
