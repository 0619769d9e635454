/*
 * Comparator that orders settings DTOs by update date alone.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsDto

private class ActualSettingsDateUpdateComparator : Comparator<ActionSystemSettingsDto> {
    /**
     * Dates compare as strings, and a null update date acts as empty, so it sorts first.
     */
    override fun compare(o1: ActionSystemSettingsDto, o2: ActionSystemSettingsDto): Int =
        compareValues(o1.dateUpdate ?: "", o2.dateUpdate ?: "")
}
