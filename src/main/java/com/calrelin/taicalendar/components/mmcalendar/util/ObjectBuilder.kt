package com.calrelin.taicalendar.components.mmcalendar.util

/**
 * Interface for the builder pattern.
 * @param T The type of object that this builder creates.
 */
internal fun interface ObjectBuilder<out T> {
    /**
     * Create the configured object.
     * @return The created object.
     */
    fun build(): T
}
