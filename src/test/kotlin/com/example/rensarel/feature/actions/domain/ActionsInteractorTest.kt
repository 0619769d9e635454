/*
 * Exercises ActionsInteractor against an in-memory Repo fake that records completion targets,
 * saved records and validated PINs. Each interactor gets inline permission and employee
 * repositories. Several interactors can share one Repo, so the recorded lists build up across
 * calls and are checked in call order. The permission fake grants a requirement exactly when its
 * action string was passed to interactor. The employee fake always returns the given employee id
 * with a fixed NFC value. Completion goes through completeActionById, optionally with
 * ActionCompletionEvidence, and record saving through createAction and putActionById.
 */
package com.example.rensarel.feature.actions.domain

import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeRepository
import com.example.rensarel.feature.serverPermissions.domain.ServerPermission
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirement
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionsInteractorTest {
    private class Repo(val recordsCount: Int = 1) : ActionsRepository {
        /**
         * completed gets each target status passed to completeActionById, in call order, so an
         * empty list proves that no refusal reached the repository.
         */
        val completed = mutableListOf<ActionStatus>()
        val saved = mutableListOf<ActionRecord>()
        /**
         * Keeps each PIN exactly as the interactor passed it, which shows whether blank input
         * reached the repository and whether padding was removed first.
         */
        val validatedPins = mutableListOf<String>()
        override suspend fun getActions(page: Int, size: Int, searchQuery: String, sort: String, actionType: ActionType?, needConfirmation: Boolean, filters: ActionsFilterSelection) = TODO()
        override suspend fun getActionSystemSettings(actionType: ActionType) = TODO()
        override suspend fun markActionAsViewed(id: String) = TODO()
        override suspend fun getActionById(id: String) = TODO()
        override suspend fun putActionById(actionDetail: ActionDetail) = SaveActionResult.Success(actionDetail)
        /**
         * The returned detail always has id new-1, which lets the last test check that records are
         * re-pointed to the id the repository assigned.
         */
        override suspend fun createAction(actionDetail: ActionDetail) = SaveActionResult.Success(actionDetail.copy(id = "new-1"))
        override suspend fun getActionsFilterItems(type: ActionsFilterType, page: Int, size: Int, searchQuery: String) = TODO()
        override suspend fun getActionEmployeeCatalogItem(id: String) = TODO()
        override suspend fun getActionCatalogItems(type: ActionCatalogType, page: Int, size: Int, searchQuery: String, parentId: String?, parentLocationLevel: ActionCatalogLocationLevel?, balanceUnitId: String?, structuralUnitId: String?) = TODO()
        override suspend fun getActionCatalogLocationPath(id: String) = TODO()
        override suspend fun getActionCatalogStructuralUnitPath(id: String) = TODO()
        /**
         * Records are named r0, r1 and so on up to recordsCount - 1, none deleted.
         */
        override suspend fun getActionRecords(page: Int, size: Int, actionId: String) =
            GetActionRecordsResult.Success(ActionRecordsPage(List(recordsCount) { ActionRecord(id = "r$it", deleted = false) }))
        override suspend fun saveActionRecords(records: List<ActionRecord>) =
            SaveActionRecordsResult.Success(records).also { saved += records }
        /**
         * The target status is echoed into actionStatusId, so the returned detail reflects the
         * transition that was asked for.
         */
        override suspend fun completeActionById(actionDetail: ActionDetail, targetStatus: ActionStatus): SaveActionResult {
            completed += targetStatus
            return SaveActionResult.Success(actionDetail.copy(actionStatusId = targetStatus.name))
        }
        /**
         * Only the exact string 1234 passes; anything else, including padded input, is a business
         * error whose message the tests compare.
         */
        override suspend fun validatePinCode(employeeId: String, pinCode: String): ValidatePinCodeResult {
            validatedPins += pinCode
            return if (pinCode == "1234") ValidatePinCodeResult.Success else ValidatePinCodeResult.BusinessError("Неверный ПИН-код")
        }
    }

    /**
     * With no action strings, every permission check fails. employeeId sets the current employee,
     * and that matters for receiver-only confirmation, because the default detail names receiver
     * as molReceivingId.
     */
    private fun interactor(repo: Repo, vararg actions: String, employeeId: String = "emp-1") = ActionsInteractor(
        repo,
        ServerPermissionsInteractor(object : ServerPermissionsRepository {
            override suspend fun replacePermissions(permissions: List<ServerPermission>) = Unit
            override suspend fun clearPermissions() = Unit
            override suspend fun hasPermission(requirement: ServerPermissionRequirement) = requirement.action in actions
        }),
        ConfigEmployeeInteractor(object : ConfigEmployeeRepository {
            override suspend fun replace(employee: ConfigEmployee?) = Unit
            // The NFC value mixes colon separators with both letter cases, and the NFC matching
            // assertions rely on that.
            override suspend fun get() = ConfigEmployee(id = employeeId, nfc = "04:A1:b2:3C")
            override suspend fun clear() = Unit
        }),
    )

    /**
     * The default detail is a GIVE in CREATED status inside the organisation, with id a-1 and
     * receiver as the receiving employee. Tests vary only type, status and side.
     */
    private fun action(
        type: ActionType = ActionType.GIVE,
        status: ActionStatus = ActionStatus.CREATED,
        side: OperationSide = OperationSide.IN_ORGANISATION,
    ) = ActionDetail(
        id = "a-1", deleted = false, title = type.title, operationSide = side, actionTypeId = type.name,
        actionStatusId = status.name, molReceivingId = "receiver", fromParams = emptyList(), toParams = emptyList(),
    )

    /**
     * Takes the message from the two error kinds that carry one. Any other result falls back to
     * toString, so a mismatch shows the unexpected result in the assertion failure.
     */
    private fun message(result: CompleteActionResult) = when (result) {
        is CompleteActionResult.BusinessError -> result.message
        is CompleteActionResult.PinCodeError -> result.message
        else -> result.toString()
    }

    @Test
    fun completionIsRefusedWhenDoneEmptyOrNotPermitted() = runBlocking {
        // With recordsCount 0, every GIVE and RETURN here has an empty table part.
        val repo = Repo(recordsCount = 0)
        // This interactor holds the completion permission and both waivers, so only the status and
        // record rules can refuse.
        val full = interactor(repo, "COMPLETE_OPERATION", "COMPLETE_WITHOUT_NFC", "COMPLETE_WITHOUT_PIN_CODE")
        // The records are empty here too, yet the already-completed message is the one returned,
        // so the status rule is checked before the record rule.
        assertEquals("Операция уже проведена", message(full.completeActionById(action(status = ActionStatus.COMPLETED))))
        for (type in listOf(ActionType.GIVE, ActionType.RETURN)) {
            assertEquals("Невозможно провести документ с пустой табличной частью", message(full.completeActionById(action(type))))
        }
        // Repo() has one record but the interactor holds no permissions, so only the permission
        // rule can refuse.
        assertEquals("Нет права на проведение операции", message(interactor(Repo()).completeActionById(action())))
        assertTrue(repo.completed.isEmpty())
        // A relocation needs no records.
        assertTrue(full.completeActionById(action(ActionType.RELOCATION)) is CompleteActionResult.Success)
    }

    @Test
    fun receiverConfirmationSendsToWaitingAndOnlyTheReceiverConfirms() = runBlocking {
        val repo = Repo()
        val permissions = arrayOf("COMPLETE_OPERATION", "REQUIRE_RECEIVER_CONFIRMATION")
        // With the receiver-confirmation permission, completing a CREATED in-organisation GIVE
        // moves it to WAITING_CONFIRMATION instead of COMPLETED.
        interactor(repo, *permissions).completeActionById(action())
        assertEquals(listOf(ActionStatus.WAITING_CONFIRMATION), repo.completed)

        // The default employee emp-1 differs from molReceivingId receiver, so confirming the
        // waiting action is refused.
        val waiting = action(status = ActionStatus.WAITING_CONFIRMATION)
        assertEquals(
            "Подтвердить выдачу может только получатель, указанный в документе",
            message(interactor(repo, *permissions).completeActionById(waiting)),
        )
        // With employeeId equal to receiver, the confirmation succeeds with no NFC or PIN evidence
        // and records COMPLETED.
        interactor(repo, *permissions, employeeId = "receiver").completeActionById(waiting)
        assertEquals(listOf(ActionStatus.WAITING_CONFIRMATION, ActionStatus.COMPLETED), repo.completed)
        // A GIVE to a counterparty is not confirmed by a receiver: the factors apply instead.
        assertEquals(
            CompleteActionResult.NfcRequired,
            interactor(repo, *permissions).completeActionById(action(side = OperationSide.FOR_COUNTERPARTY)),
        )
        // Records of a GIVE waiting for confirmation cannot be changed.
        val changed = listOf(ActionRecord(id = "local-1", deleted = false, isChanged = true))
        // A changed record on a GIVE that waits for confirmation makes putActionById refuse
        // instead of saving.
        val saved = interactor(repo, *permissions).putActionById(waiting, changed)
        assertEquals("Нельзя редактировать ОУ в выдаче, ожидающей подтверждения", (saved as SaveActionResult.BusinessError).message)
    }

    @Test
    fun nfcAndPinAreRequiredUnlessWaivedAndThePinIsValidated() = runBlocking {
        val repo = Repo()
        // Both interactors share repo, so completions and validated PINs from either one land in
        // the same lists.
        val noWaiver = interactor(repo, "COMPLETE_OPERATION")
        val nfcWaived = interactor(repo, "COMPLETE_OPERATION", "COMPLETE_WITHOUT_NFC")
        // Without any waiver, NFC is the first factor asked for.
        assertEquals(CompleteActionResult.NfcRequired, noWaiver.completeActionById(action()))
        assertEquals(CompleteActionResult.PinCodeRequired, nfcWaived.completeActionById(action()))
        // A passed NFC check still leaves the PIN step when the PIN is not waived.
        assertEquals(CompleteActionResult.PinCodeRequired, noWaiver.completeActionById(action(), ActionCompletionEvidence(nfcPassed = true)))
        // A whitespace-only PIN is refused before validatePinCode is called; validatedPins below
        // holds only 9999 and 1234.
        assertEquals("Не введён пин-код", message(nfcWaived.completeActionById(action(), ActionCompletionEvidence(pinCode = "  "))))
        assertEquals("Неверный ПИН-код", message(nfcWaived.completeActionById(action(), ActionCompletionEvidence(pinCode = "9999"))))
        assertTrue(repo.completed.isEmpty())
        // The padded input reaches validatePinCode as 1234, so the PIN is trimmed before
        // validation.
        assertTrue(nfcWaived.completeActionById(action(), ActionCompletionEvidence(pinCode = " 1234 ")) is CompleteActionResult.Success)
        assertEquals(listOf("9999", "1234"), repo.validatedPins)
        val pinWaived = interactor(repo, "COMPLETE_OPERATION", "COMPLETE_WITHOUT_PIN_CODE")
        assertTrue(pinWaived.completeActionById(action(), ActionCompletionEvidence(nfcPassed = true)) is CompleteActionResult.Success)
        // One COMPLETED comes from the trimmed PIN and one from the PIN-waived interactor with NFC
        // passed.
        assertEquals(listOf(ActionStatus.COMPLETED, ActionStatus.COMPLETED), repo.completed)
        // The tag id matches the employee's NFC value ignoring separators and case.
        assertTrue(noWaiver.isCurrentEmployeeNfc(listOf("XX", "04a1b23c")))
        // A prefix of the stored value does not match, so the whole normalised value must be
        // equal.
        assertFalse(noWaiver.isCurrentEmployeeNfc(listOf("04A1B2")))
    }

    @Test
    fun createdActionSavesItsChangedRecordsUnderTheNewId() = runBlocking {
        val repo = Repo()
        val records = listOf(
            ActionRecord(id = "local-1", deleted = false, isChanged = true),
            ActionRecord(id = "local-2", deleted = true, isChanged = true),
            ActionRecord(id = "3", deleted = false),
        )
        // An empty id sends the detail to createAction. The save succeeds even though this
        // interactor holds no permissions.
        val result = interactor(repo).createAction(action().copy(id = ""), records) as SaveActionResult.Success
        assertEquals("new-1", result.actionDetail.id)
        // Of the three records, only local-1 is saved: the deleted local-2 and the unchanged 3 are
        // skipped, and the saved one now carries actionId new-1.
        assertEquals(listOf("local-1" to "new-1"), repo.saved.map { it.id to it.actionId })
    }
}
