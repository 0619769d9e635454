/*
 * Holds the action codes that each requirement pairs with a model name. The strings must equal
 * what the server sends in ServerPermission.action, since hasPermission matches them against
 * stored rows. Changing a value here silently turns the matching check false, because no row will
 * carry the new spelling.
 */
package com.example.rensarel.feature.serverPermissions.domain

object ServerPermissionActions {
    const val AccountingObjects = "ACCOUNTING_OBJECTS"
    const val CompleteOperation = "COMPLETE_OPERATION"
    const val CompleteWithoutNfc = "COMPLETE_WITHOUT_NFC"
    const val CompleteWithoutPinCode = "COMPLETE_WITHOUT_PIN_CODE"
    const val ForbidGiveIssuedObjects = "FORBID_GIVE_ISSUED_OBJECTS"
    const val ForbidRelocateIssuedObjects = "FORBID_RELOCATE_ISSUED_OBJECTS"
    const val ForbidReturnObjectsToAnotherExploiting = "FORBID_RETURN_OBJECTS_TO_ANOTHER_EXPLOITING"
    const val GiveReturn = "GIVE_RETURN"
    const val Identification = "IDENTIFICATION"
    const val Inventories = "INVENTORIES"
    const val MyAssets = "MY_ASSETS"
    const val Read = "READ"
    const val Relocation = "RELOCATION"
    const val RequireConfirmation = "REQUIRE_CONFIRMATION"
    const val RequireReceiverConfirmation = "REQUIRE_RECEIVER_CONFIRMATION"
}
