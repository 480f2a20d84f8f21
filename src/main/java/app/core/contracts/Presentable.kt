/*
 * Declares an interface that combines Identifiable and Kotlin's Function over the same type R.
 */
package app.core.contracts

interface Presentable<R> : Identifiable<R>, Function<R>
