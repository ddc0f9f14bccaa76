package app.runtime

/**
 * A runtime exception with an optional message.
 */
public class StateFailure : RuntimeException {
    /**
     * Builds a failure with no message.
     */
    constructor() : super()

    /**
     * The message may be null.
     */
    constructor(message: String?) : super(message)
}
