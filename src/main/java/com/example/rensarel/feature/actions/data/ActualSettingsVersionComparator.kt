/*
 * Comparator that uses a previous comparator first and breaks its ties by numeric version.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsDto

private class ActualSettingsVersionComparator(
    private val previous: Comparator<ActionSystemSettingsDto>,
) : Comparator<ActionSystemSettingsDto> {
    /**
     * Only ties in the previous comparator reach the version check, and a null version counts as
     * 0.
     */
    override fun compare(o1: ActionSystemSettingsDto, o2: ActionSystemSettingsDto): Int =
        previous.compare(o1, o2).takeIf { it != 0 }
            ?: compareValues(o1.version ?: 0, o2.version ?: 0)
}
