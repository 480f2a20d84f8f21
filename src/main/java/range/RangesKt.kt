/*
 * Int range builders, clamping, and min/max helpers.
 */
package range

infix fun Int.until(to: Int): IntRange {
    // to - 1 would wrap at Int.MIN_VALUE, so the empty range is returned instead; 0 until 3 gives
    // 0..2.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}

infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

public inline fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Checks the bounds before the value, so min > max throws even when the value fits. For
    // example, 7.coerceIn(0, 5) returns 5.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public inline fun maxOf(a: Int, b: Int): Int {
    return if (a > b) a else b
}

public inline fun maxOf(a: Long, b: Long): Long {
    return if (a > b) a else b
}

public inline fun minOf(a: Long, b: Long): Long {
    return if (a < b) a else b
}

public inline fun minOf(a: Int, b: Int): Int {
    return if (a < b) a else b
}

public inline fun maxOf(a: Float, b: Float): Float {
    return if (a < b) b else a
}

public inline fun minOf(a: Float, b: Float): Float {
    return if (a > b) b else a
}
