/*
 * Names fixed requirements, each built from one model constant and one action constant, so callers
 * pass these to hasPermission instead of building pairs inline. The model groups them:
 * accountingObject appears once, and the rest use tsdInterface or action.
 */
package com.example.rensarel.feature.serverPermissions.domain

object ServerPermissionRequirements {
    /**
     * This is the only requirement under accountingObject, and the interactor's
     * canViewAccountingObjects checks exactly this pair.
     */
    val ViewAccountingObjects = ServerPermissionRequirement(
        model = ServerPermissionModels.AccountingObject,
        action = ServerPermissionActions.Read
    )

    /**
     * Differs from ViewAccountingObjects: this is tsdInterface with ACCOUNTING_OBJECTS, so a user
     * may hold either pair without the other.
     */
    val ViewAccountingObjectsMenuSection = ServerPermissionRequirement(
        model = ServerPermissionModels.TsdInterface,
        action = ServerPermissionActions.AccountingObjects
    )

    val ViewMyAssetsMenuSection = ServerPermissionRequirement(
        model = ServerPermissionModels.TsdInterface,
        action = ServerPermissionActions.MyAssets
    )

    /**
     * Under the action model, this and the next six requirements share one model and differ only
     * by action code.
     */
    val CompleteActionOperation = ServerPermissionRequirement(
        model = ServerPermissionModels.Action,
        action = ServerPermissionActions.CompleteOperation
    )

    val CompleteActionWithoutPinCode = ServerPermissionRequirement(
        model = ServerPermissionModels.Action,
        action = ServerPermissionActions.CompleteWithoutPinCode
    )

    val CompleteActionWithoutNfc = ServerPermissionRequirement(
        model = ServerPermissionModels.Action,
        action = ServerPermissionActions.CompleteWithoutNfc
    )

    val RequireActionReceiverConfirmation = ServerPermissionRequirement(
        model = ServerPermissionModels.Action,
        action = ServerPermissionActions.RequireReceiverConfirmation
    )

    /**
     * For these Forbid pairs, hasPermission returns true when the stored rows contain the
     * forbidding code.
     */
    val ForbidGiveIssuedObjects = ServerPermissionRequirement(
        model = ServerPermissionModels.Action,
        action = ServerPermissionActions.ForbidGiveIssuedObjects
    )

    val ForbidReturnObjectsToAnotherExploiting = ServerPermissionRequirement(
        model = ServerPermissionModels.Action,
        action = ServerPermissionActions.ForbidReturnObjectsToAnotherExploiting
    )

    val ForbidRelocateIssuedObjects = ServerPermissionRequirement(
        model = ServerPermissionModels.Action,
        action = ServerPermissionActions.ForbidRelocateIssuedObjects
    )

    /**
     * The name is plural, but this is one pair, so a single GIVE_RETURN row under tsdInterface
     * satisfies every check that uses this value.
     */
    val ViewGiveReturnMenuSections = ServerPermissionRequirement(
        model = ServerPermissionModels.TsdInterface,
        action = ServerPermissionActions.GiveReturn
    )

    val ViewInventoriesMenuSection = ServerPermissionRequirement(
        model = ServerPermissionModels.TsdInterface,
        action = ServerPermissionActions.Inventories
    )

    val ViewIdentificationMenuSection = ServerPermissionRequirement(
        model = ServerPermissionModels.TsdInterface,
        action = ServerPermissionActions.Identification
    )

    val ViewRelocationMenuSection = ServerPermissionRequirement(
        model = ServerPermissionModels.TsdInterface,
        action = ServerPermissionActions.Relocation
    )

    /**
     * Pairs REQUIRE_CONFIRMATION with tsdInterface, unlike RequireActionReceiverConfirmation,
     * which pairs REQUIRE_RECEIVER_CONFIRMATION with action.
     */
    val ViewRequireConfirmationMenuSection = ServerPermissionRequirement(
        model = ServerPermissionModels.TsdInterface,
        action = ServerPermissionActions.RequireConfirmation
    )
}
