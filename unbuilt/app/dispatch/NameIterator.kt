/*
 * Walks element names in index order: with three elements, remaining 3, 2, 1 gives indices 0, 1,
 * 2.
 */
package app.dispatch

class NameIterator(@JvmField val descriptor: SerialDescriptor) : Iterator<String> {
    override fun hasNext() = remaining > 0
    override fun next() = descriptor.getElementName(descriptor.elementsCount - remaining--)

    @JvmField
    var remaining = descriptor.elementsCount
}
