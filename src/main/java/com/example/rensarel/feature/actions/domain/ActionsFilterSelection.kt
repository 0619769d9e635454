/*
 * Holds the chosen filter values as ids, one nullable id per filter, with null meaning that filter
 * is unset.
 */
package com.example.rensarel.feature.actions.domain

data class ActionsFilterSelection(
    val molId: String? = null,
    val molReceivingId: String? = null,
    val statusId: String? = null,
    val exploitingId: String? = null,
    val balanceUnitFromId: String? = null,
    val structuralUnitFromId: String? = null
) {
    /**
     * True only when all six ids are null, so setting any one makes the selection non-empty.
     */
    val isEmpty: Boolean
        get() = molId == null &&
            molReceivingId == null &&
            statusId == null &&
            exploitingId == null &&
            balanceUnitFromId == null &&
            structuralUnitFromId == null
}
