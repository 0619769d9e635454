/*
 * Ties each document field to the catalog its value comes from, a sheet title, the FROM or TO side
 * of the document it belongs to, and its parameter key. Entries are grouped by action kind: give,
 * issue, return and relocation. Each group names the employee, structural unit, balance unit and
 * location on its sides, plus a counterparty, plant or project where that kind has one.
 * ActionDocumentFieldsPolicy holds sets of these entries to decide which fields can be edited, and
 * paramKey links each entry to ActionDocumentParamKey.
 */
package com.example.rensarel.feature.actions.domain

/**
 * Each entry's paramKey has the same name as the entry, and its sheetTitle equals that key's
 * title. The two enums are declared separately, so keep them in step when adding or renaming an
 * entry. Titles are not unique: for example, most balance-unit entries share one title. Look
 * entries up by constant or paramKey, never by title.
 */
enum class ActionDocumentField(
    val catalogType: ActionCatalogType,
    val sheetTitle: String,
    val paramSection: ActionDocumentParamSection,
    val paramKey: ActionDocumentParamKey
) {
    /**
     * Every give entry sits in FROM: the issuer, its structural and balance units, and the source
     * location.
     */
    GIVE_ISSUER(
        catalogType = ActionCatalogType.EMPLOYEE,
        sheetTitle = "Выдающий",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.GIVE_ISSUER
    ),
    GIVE_ISSUER_STRUCTURAL_UNIT(
        catalogType = ActionCatalogType.STRUCTURAL_UNIT,
        sheetTitle = "Подразделение выдающего",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.GIVE_ISSUER_STRUCTURAL_UNIT
    ),
    GIVE_ISSUER_BALANCE_UNIT(
        catalogType = ActionCatalogType.BALANCE_UNIT,
        sheetTitle = "Организация",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.GIVE_ISSUER_BALANCE_UNIT
    ),
    GIVE_SOURCE_LOCATION(
        catalogType = ActionCatalogType.LOCATION,
        sheetTitle = "Место отправления",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.GIVE_SOURCE_LOCATION
    ),
    /**
     * Every issue entry sits in TO. ISSUE_COUNTERPARTY is on TO while RETURN_COUNTERPARTY is on
     * FROM, so grouping by paramSection puts the two counterparties on opposite sides.
     */
    ISSUE_RECIPIENT(
        catalogType = ActionCatalogType.EMPLOYEE,
        sheetTitle = "Получатель",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.ISSUE_RECIPIENT
    ),
    ISSUE_RECIPIENT_STRUCTURAL_UNIT(
        catalogType = ActionCatalogType.STRUCTURAL_UNIT,
        sheetTitle = "Подразделение получателя",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.ISSUE_RECIPIENT_STRUCTURAL_UNIT
    ),
    ISSUE_RECIPIENT_BALANCE_UNIT(
        catalogType = ActionCatalogType.BALANCE_UNIT,
        sheetTitle = "Организация",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.ISSUE_RECIPIENT_BALANCE_UNIT
    ),
    ISSUE_LOCATION(
        catalogType = ActionCatalogType.LOCATION,
        sheetTitle = "Место эксплуатации",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.ISSUE_LOCATION
    ),
    ISSUE_COUNTERPARTY(
        catalogType = ActionCatalogType.COUNTERPARTY,
        sheetTitle = "Контрагент",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.ISSUE_COUNTERPARTY
    ),
    /**
     * Return entries are split between the sides: the exploiting employee, its units, the location
     * and the counterparty are FROM, and the receiver with its units and location are TO.
     */
    RETURN_EXPLOITING(
        catalogType = ActionCatalogType.EMPLOYEE,
        sheetTitle = "Эксплуатирующий",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RETURN_EXPLOITING
    ),
    RETURN_EXPLOITING_STRUCTURAL_UNIT(
        catalogType = ActionCatalogType.STRUCTURAL_UNIT,
        sheetTitle = "Подразделение эксплуатирующего",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RETURN_EXPLOITING_STRUCTURAL_UNIT
    ),
    RETURN_EXPLOITING_BALANCE_UNIT(
        catalogType = ActionCatalogType.BALANCE_UNIT,
        sheetTitle = "Организация",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RETURN_EXPLOITING_BALANCE_UNIT
    ),
    RETURN_LOCATION(
        catalogType = ActionCatalogType.LOCATION,
        sheetTitle = "Место отправления",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RETURN_LOCATION
    ),
    RETURN_COUNTERPARTY(
        catalogType = ActionCatalogType.COUNTERPARTY,
        sheetTitle = "Контрагент",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RETURN_COUNTERPARTY
    ),
    RETURN_RECEIVER(
        catalogType = ActionCatalogType.EMPLOYEE,
        sheetTitle = "Принял",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RETURN_RECEIVER
    ),
    RETURN_RECEIVER_STRUCTURAL_UNIT(
        catalogType = ActionCatalogType.STRUCTURAL_UNIT,
        sheetTitle = "Подразделение получателя",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RETURN_RECEIVER_STRUCTURAL_UNIT
    ),
    RETURN_RECEIVER_BALANCE_UNIT(
        catalogType = ActionCatalogType.BALANCE_UNIT,
        sheetTitle = "Организация",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RETURN_RECEIVER_BALANCE_UNIT
    ),
    RETURN_RECEIVER_LOCATION(
        catalogType = ActionCatalogType.LOCATION,
        sheetTitle = "Место возврата",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RETURN_RECEIVER_LOCATION
    ),
    /**
     * Relocation entries are the only ones that use the PLANT and PROJECT catalogs, with a plant
     * on both sides and a project only on TO.
     */
    RELOCATION_RESPONSIBLE(
        catalogType = ActionCatalogType.EMPLOYEE,
        sheetTitle = "Ответственный",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RELOCATION_RESPONSIBLE
    ),
    RELOCATION_SOURCE_STRUCTURAL_UNIT(
        catalogType = ActionCatalogType.STRUCTURAL_UNIT,
        sheetTitle = "Подразделение",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RELOCATION_SOURCE_STRUCTURAL_UNIT
    ),
    RELOCATION_SOURCE_BALANCE_UNIT(
        catalogType = ActionCatalogType.BALANCE_UNIT,
        sheetTitle = "Организация",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RELOCATION_SOURCE_BALANCE_UNIT
    ),
    RELOCATION_SOURCE_PLANT(
        catalogType = ActionCatalogType.PLANT,
        sheetTitle = "Организационная единица",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RELOCATION_SOURCE_PLANT
    ),
    RELOCATION_SOURCE_LOCATION(
        catalogType = ActionCatalogType.LOCATION,
        sheetTitle = "Место отправления",
        paramSection = ActionDocumentParamSection.FROM,
        paramKey = ActionDocumentParamKey.RELOCATION_SOURCE_LOCATION
    ),
    RELOCATION_MOL(
        catalogType = ActionCatalogType.EMPLOYEE,
        sheetTitle = "МОЛ",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RELOCATION_MOL
    ),
    RELOCATION_STRUCTURAL_UNIT(
        catalogType = ActionCatalogType.STRUCTURAL_UNIT,
        sheetTitle = "Подразделение МОЛа",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RELOCATION_STRUCTURAL_UNIT
    ),
    /**
     * This is the only balance-unit entry whose sheetTitle is not shared with another entry.
     */
    RELOCATION_BALANCE_UNIT(
        catalogType = ActionCatalogType.BALANCE_UNIT,
        sheetTitle = "Организация получателя",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RELOCATION_BALANCE_UNIT
    ),
    /**
     * Shares its sheetTitle with RELOCATION_SOURCE_PLANT, so only paramSection (TO versus FROM)
     * tells the two apart.
     */
    RELOCATION_PLANT(
        catalogType = ActionCatalogType.PLANT,
        sheetTitle = "Организационная единица",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RELOCATION_PLANT
    ),
    /**
     * RELOCATION_PROJECT is declared before RELOCATION_LOCATION here but after it in
     * ActionDocumentParamKey, so the ordinals of the two enums don't line up. Map through
     * paramKey, not by ordinal or position.
     */
    RELOCATION_PROJECT(
        catalogType = ActionCatalogType.PROJECT,
        sheetTitle = "Проект",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RELOCATION_PROJECT
    ),
    RELOCATION_LOCATION(
        catalogType = ActionCatalogType.LOCATION,
        sheetTitle = "Место назначения",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.RELOCATION_LOCATION
    )
}
