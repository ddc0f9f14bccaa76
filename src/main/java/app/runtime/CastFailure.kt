package app.runtime

/**
 * A cast has failed.
 */
public open class CastFailure : ClassCastException {
    /**
     * Builds a failure with no message.
     */
    constructor() : super()

    /**
     * The message may be null.
     */
    constructor(message: String?) : super(message)
}
