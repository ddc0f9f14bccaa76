package app.runtime.func

/**
 * A function that produces a result of type [R] and takes no arguments.
 */
public interface Producer<out R> {
    /**
     * Called with no arguments and returns a value of type `R`.
     */
    fun invoke(): R
}
