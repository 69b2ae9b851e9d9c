/*
 * Exposes a descriptor's element descriptors as an Iterable, with a fresh iterator per call.
 */
package app.dispatch

class ElementIterable(@JvmField val descriptor: SerialDescriptor) : Iterable<SerialDescriptor> {
    override fun iterator(): Iterator<SerialDescriptor> = ElementIterator(descriptor)
}
