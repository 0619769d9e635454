/*
 * Checks accounting objects against an optional status filter and, when required, against an
 * expected exploiting id.
 */
package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectStatus

data class ActionAccountingObjectsSelectionFilter(
    val accountingObjectStatus: AccountingObjectStatus?,
    val excludeAccountingObjectStatus: Boolean = false,
    val requiresExploitingId: Boolean = false,
) {
    fun allows(accountingObject: AccountingObject): Boolean {
        // A null status disables filtering, so every object passes.
        val requiredStatus = accountingObjectStatus ?: return true
        val matchesStatus = accountingObject.accountingObjectStatus == requiredStatus
        // The exclude flag inverts the match, keeping every status except the given one.
        return if (excludeAccountingObjectStatus) !matchesStatus else matchesStatus
    }

    fun belongsToAnotherExploiting(
        accountingObject: AccountingObject,
        expectedExploitingId: String?,
    ): Boolean {
        if (!requiresExploitingId) return false
        // A null or blank expected id skips the check.
        val normalizedExpectedExploitingId = expectedExploitingId
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: return false
        // A blank or null actual id becomes null, so against an expected " 7 " it reports another
        // exploiting.
        val normalizedActualExploitingId = accountingObject.exploitingId
            ?.trim()
            ?.takeIf { it.isNotBlank() }
        return normalizedActualExploitingId != normalizedExpectedExploitingId
    }
}
