/*
 * A plain value that identifies a month by its year and month number.
 */
package com.example.rensarel.feature.actions.detail

internal data class CalendarMonth(
    val year: Int,
    val month: Int,
)
