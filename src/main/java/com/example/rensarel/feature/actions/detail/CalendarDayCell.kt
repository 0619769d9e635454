/*
 * Holds one date and a flag telling whether it belongs to the current month.
 */
package com.example.rensarel.feature.actions.detail

import kotlinx.datetime.LocalDate

internal data class CalendarDayCell(
    val date: LocalDate,
    val isCurrentMonth: Boolean,
)
