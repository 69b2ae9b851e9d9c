/*
 * Exposes a descriptor's element names as an Iterable, with a fresh iterator per call.
 */
package app.dispatch

class NameIterable(@JvmField val descriptor: SerialDescriptor) : Iterable<String> {
    override fun iterator(): Iterator<String> = NameIterator(descriptor)
}
