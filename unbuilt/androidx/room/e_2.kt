package androidx.room

// Several one-argument lambda bodies that wrap [b]; [a] selects which one runs.
class e_2(
    @JvmField val a: Int,
    @JvmField val b: () -> Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> return RoomDatabase.a(b, p1 as n6.a_2)
            // The result of b is discarded and Unit returned.
            1 -> {
                b.invoke()
                return Unit
            }

            2 -> {
                b.invoke()
                return Unit
            }

            // b must return a Number; an Int 3 becomes 3.0f.
            3 -> return (b.invoke() as Number).toFloat()
            4 -> return b.invoke()
            else -> return b.invoke()
        }
    }
}
