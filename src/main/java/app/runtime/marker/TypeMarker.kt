package app.runtime.marker

/**
 * A marker interface with a type parameter.
 */
interface TypeMarker<T>
