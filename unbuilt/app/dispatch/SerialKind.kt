/*
 * Serial kinds whose toString and hashCode both come from the subclass's simple name.
 */
package app.dispatch

sealed class SerialKind {
    object EnumKind : SerialKind()

    object ContextualKind : SerialKind()

    final override fun hashCode(): Int = toString().hashCode()
    final override fun toString(): String = this::class.simpleName!!
}
