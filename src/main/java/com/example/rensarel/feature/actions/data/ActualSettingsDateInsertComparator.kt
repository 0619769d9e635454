/*
 * Comparator that uses a previous comparator first and breaks its ties by insert date.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsDto

private class ActualSettingsDateInsertComparator(
    private val previous: Comparator<ActionSystemSettingsDto>,
) : Comparator<ActionSystemSettingsDto> {
    /**
     * Dates compare as plain strings, and a null date counts as empty, so it sorts first.
     */
    override fun compare(o1: ActionSystemSettingsDto, o2: ActionSystemSettingsDto): Int =
        previous.compare(o1, o2).takeIf { it != 0 }
            ?: compareValues(o1.dateInsert ?: "", o2.dateInsert ?: "")
}
