/*
 * Walks element descriptors in index order: with three elements, remaining 3, 2, 1 gives indices
 * 0, 1, 2.
 */
package app.dispatch

class ElementIterator(@JvmField val descriptor: SerialDescriptor) : Iterator<SerialDescriptor> {
    override fun hasNext() = remaining > 0
    override fun next() = descriptor.getElementDescriptor(descriptor.elementsCount - remaining--)

    @JvmField
    var remaining = descriptor.elementsCount
}
