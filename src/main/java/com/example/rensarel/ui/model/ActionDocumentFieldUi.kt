/*
 * Lists the selectable fields of action documents and ties each one to the catalog type whose
 * entries supply its value. Fields are grouped by prefix (give, issue, return and relocation).
 * Several fields in one group share a catalog type; for example, RELOCATION_RESPONSIBLE and
 * RELOCATION_MOL both use EMPLOYEE. So code that needs the catalog should read catalogType rather
 * than branch on the field.
 */
package com.example.rensarel.ui.model

/**
 * Each constant fixes its catalog type when it is declared, so the mapping from field to catalog
 * never changes at runtime.
 */
enum class ActionDocumentFieldUi(
    val catalogType: ActionCatalogTypeUi
) {
    GIVE_ISSUER(ActionCatalogTypeUi.EMPLOYEE),
    GIVE_ISSUER_STRUCTURAL_UNIT(ActionCatalogTypeUi.STRUCTURAL_UNIT),
    GIVE_ISSUER_BALANCE_UNIT(ActionCatalogTypeUi.BALANCE_UNIT),
    GIVE_SOURCE_LOCATION(ActionCatalogTypeUi.LOCATION),
    ISSUE_RECIPIENT(ActionCatalogTypeUi.EMPLOYEE),
    ISSUE_RECIPIENT_STRUCTURAL_UNIT(ActionCatalogTypeUi.STRUCTURAL_UNIT),
    ISSUE_RECIPIENT_BALANCE_UNIT(ActionCatalogTypeUi.BALANCE_UNIT),
    ISSUE_LOCATION(ActionCatalogTypeUi.LOCATION),
    /**
     * COUNTERPARTY is used only by issue and return fields.
     */
    ISSUE_COUNTERPARTY(ActionCatalogTypeUi.COUNTERPARTY),
    RETURN_EXPLOITING(ActionCatalogTypeUi.EMPLOYEE),
    RETURN_EXPLOITING_STRUCTURAL_UNIT(ActionCatalogTypeUi.STRUCTURAL_UNIT),
    RETURN_EXPLOITING_BALANCE_UNIT(ActionCatalogTypeUi.BALANCE_UNIT),
    RETURN_LOCATION(ActionCatalogTypeUi.LOCATION),
    RETURN_COUNTERPARTY(ActionCatalogTypeUi.COUNTERPARTY),
    RETURN_RECEIVER(ActionCatalogTypeUi.EMPLOYEE),
    RETURN_RECEIVER_STRUCTURAL_UNIT(ActionCatalogTypeUi.STRUCTURAL_UNIT),
    RETURN_RECEIVER_BALANCE_UNIT(ActionCatalogTypeUi.BALANCE_UNIT),
    RETURN_RECEIVER_LOCATION(ActionCatalogTypeUi.LOCATION),
    RELOCATION_RESPONSIBLE(ActionCatalogTypeUi.EMPLOYEE),
    RELOCATION_SOURCE_STRUCTURAL_UNIT(ActionCatalogTypeUi.STRUCTURAL_UNIT),
    RELOCATION_SOURCE_BALANCE_UNIT(ActionCatalogTypeUi.BALANCE_UNIT),
    /**
     * PLANT and PROJECT appear only in relocation fields.
     */
    RELOCATION_SOURCE_PLANT(ActionCatalogTypeUi.PLANT),
    RELOCATION_SOURCE_LOCATION(ActionCatalogTypeUi.LOCATION),
    RELOCATION_MOL(ActionCatalogTypeUi.EMPLOYEE),
    RELOCATION_STRUCTURAL_UNIT(ActionCatalogTypeUi.STRUCTURAL_UNIT),
    RELOCATION_BALANCE_UNIT(ActionCatalogTypeUi.BALANCE_UNIT),
    RELOCATION_PLANT(ActionCatalogTypeUi.PLANT),
    RELOCATION_PROJECT(ActionCatalogTypeUi.PROJECT),
    RELOCATION_LOCATION(ActionCatalogTypeUi.LOCATION)
}
