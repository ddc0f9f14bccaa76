package app.runtime

/**
 * An error which is thrown whenever an operation is not implemented.
 */
public class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)
