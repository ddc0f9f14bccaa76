package app.runtime

/**
 * Singleton value returned by functions that have no meaningful result.
 */
public object Unit {
    /**
     * Renders the same text as Kotlin's own `Unit`.
     */
    override fun toString(): String {
        return "kotlin.Unit";
    }
}
