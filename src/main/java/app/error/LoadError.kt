package app.error

/**
 * A failed load and what made it fail.
 */
internal class LoadError(val cause: Throwable)
