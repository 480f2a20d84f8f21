/*
 * Declares a Displayable interface that adds a read-only String label.
 */
package app.core.contracts

interface TitledItem<T>: Displayable{
    val label: String
}
