/*
 * Exercises ActionAccountingObjectsPolicy's pure rules without Android. The first rule is which
 * document fields are editable for a given type, status, side and newness. The second is which
 * fields system settings make required, and whether a document fills them. The third covers the
 * accounting-object picker filter for each action type, and the records created for chosen
 * objects. give is a CREATED GIVE document that each case varies with copy.
 */
package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectStatus
import com.example.rensarel.feature.actions.domain.ActionAccountingObjectsPolicy.documentFieldsPolicy
import com.example.rensarel.feature.actions.domain.ActionAccountingObjectsPolicy.hasFilledRequiredDocumentFields
import com.example.rensarel.feature.actions.domain.ActionAccountingObjectsPolicy.isDocumentFieldRequired
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionAccountingObjectsPolicyTest {
    /**
     * A saved GIVE in status CREATED with no from or to parameters; other cases change one field
     * at a time via copy.
     */
    private val give = ActionDetail(
        id = "a-1", deleted = false, title = "Выдача", actionTypeId = "GIVE", actionStatusId = "CREATED",
        fromParams = emptyList(), toParams = emptyList(),
    )

    @Test
    fun onlyCreatedDocumentsAreEditableAndSourceFieldsOnlyWhileNew() {
        val side = OperationSide.IN_ORGANISATION
        // A document waiting for confirmation has nothing editable, even when new.
        assertFalse(documentFieldsPolicy(ActionType.GIVE, ActionStatus.WAITING_CONFIRMATION, side, isNewDocument = true).hasEditableFields)
        // For a saved CREATED GIVE, the recipient and planned return date stay editable, but the
        // issuer can be changed only while the document is new.
        val saved = documentFieldsPolicy(ActionType.GIVE, ActionStatus.CREATED, side)
        assertTrue(saved.canEdit(ActionDocumentField.ISSUE_RECIPIENT) && saved.canEdit(ActionDocumentDateField.ISSUE_PLANNED_RETURN_DATE))
        assertFalse(saved.canEdit(ActionDocumentField.GIVE_ISSUER))
        assertTrue(documentFieldsPolicy(ActionType.GIVE, ActionStatus.CREATED, side, isNewDocument = true).canEdit(ActionDocumentField.GIVE_ISSUER))
        // Issuing to a counterparty leaves exactly one editable field, the counterparty.
        val counterparty = documentFieldsPolicy(ActionType.GIVE, ActionStatus.CREATED, OperationSide.FOR_COUNTERPARTY)
        assertEquals(setOf(ActionDocumentField.ISSUE_COUNTERPARTY), counterparty.editableFields)
        // From the returning side of a RETURN, the exploiting is locked while the receiver stays
        // editable.
        val returning = documentFieldsPolicy(ActionType.RETURN, ActionStatus.CREATED, side, ReturnSide.RETURNING)
        assertFalse(returning.canEdit(ActionDocumentField.RETURN_EXPLOITING))
        assertTrue(returning.canEdit(ActionDocumentField.RETURN_RECEIVER))
    }

    @Test
    fun requiredFieldsFollowTheSettingsTheSideAndTheStatus() {
        val settings = ActionSystemSettings(requiredMolReceivingId = true, requiredPlannedReturnDate = true)
        assertTrue(isDocumentFieldRequired(give, settings, ActionDocumentField.ISSUE_RECIPIENT))
        assertFalse(isDocumentFieldRequired(give, settings, ActionDocumentField.GIVE_ISSUER))
        val toCounterparty = give.copy(operationSide = OperationSide.FOR_COUNTERPARTY)
        // For a counterparty issue, the recipient is not required even with requiredMolReceivingId
        // on.
        assertFalse(isDocumentFieldRequired(toCounterparty, settings, ActionDocumentField.ISSUE_RECIPIENT))
        // A blank id " " counts as unfilled. An id without the planned return date also fails, and
        // both together pass. A COMPLETED document passes without them, and null settings pass.
        assertFalse(hasFilledRequiredDocumentFields(give.copy(molReceivingId = " ", plannedReturnDate = "2025-01-01"), settings))
        assertFalse(hasFilledRequiredDocumentFields(give.copy(molReceivingId = "e-1"), settings))
        assertTrue(hasFilledRequiredDocumentFields(give.copy(molReceivingId = "e-1", plannedReturnDate = "2025-01-01"), settings))
        assertTrue(hasFilledRequiredDocumentFields(give.copy(actionStatusId = "COMPLETED"), settings))
        assertTrue(hasFilledRequiredDocumentFields(give, null))
    }

    @Test
    fun pickerFilterExcludesStatusesByTypeAndPermissionAndChecksTheExploiting() {
        val given = AccountingObject(id = "1", accountingObjectStatus = AccountingObjectStatus.GIVEN, exploitingId = "e-1")
        val reserved = AccountingObject(id = "2", accountingObjectStatus = AccountingObjectStatus.RESERVED)
        assertTrue(ActionAccountingObjectsPolicy.selectionFilter(ActionType.GIVE).allows(given))
        // GIVE normally allows an already GIVEN object; forbidsGiveIssuedObjects excludes it.
        assertFalse(ActionAccountingObjectsPolicy.selectionFilter(ActionType.GIVE, forbidsGiveIssuedObjects = true).allows(given))
        val ret = ActionAccountingObjectsPolicy.selectionFilter(ActionType.RETURN, requiresReturnExploitingId = true)
        // A RETURN picker allows the GIVEN object but not the RESERVED one.
        assertTrue(ret.allows(given) && !ret.allows(reserved))
        assertTrue(ret.belongsToAnotherExploiting(given, expectedExploitingId = "e-2"))
        // The expected id " e-1 " still matches "e-1", so surrounding spaces do not count as
        // another exploiting.
        assertFalse(ret.belongsToAnotherExploiting(given, expectedExploitingId = " e-1 "))
        // Without requiresReturnExploitingId, the same object and different id are not flagged.
        assertFalse(ActionAccountingObjectsPolicy.selectionFilter(ActionType.RETURN).belongsToAnotherExploiting(given, "e-2"))
        // A created record counts as changed but not yet stored on the server, and it carries the
        // object's status as the name "GIVEN".
        val record = ActionAccountingObjectsPolicy.createRecord("a-1", given)
        assertTrue(record.isChanged && !record.isStoredOnServer)
        assertEquals("GIVEN", record.accountingObjectStatusId)
    }
}
