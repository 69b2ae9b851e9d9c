/*
 * Builds serial descriptors by running the builder lambda on a new ClassSerialDescriptorBuilder.
 * The result is wrapped, with its element name count and the type parameters, in a
 * SerialDescriptorImpl. Both functions reject blank names with IllegalArgumentException before
 * building.
 */
package app.dispatch

fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    val clazz = ClassSerialDescriptorBuilder(serialName)
    clazz.builder()
    return SerialDescriptorImpl(
        serialName,
        StructureKind.CLASS,
        clazz.elementNames.size,
        typeParameters.asList(),
        clazz
    )
}

fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    // CLASS kinds must go through buildClassSerialDescriptor, so this function rejects them.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val clazz = ClassSerialDescriptorBuilder(serialName)
    clazz.builder()
    return SerialDescriptorImpl(
        serialName,
        kind,
        clazz.elementNames.size,
        typeParameters.asList(),
        clazz
    )
}
