/*
 * Lists the parameter keys of action documents, grouped by the name prefixes GIVE_, ISSUE_,
 * RETURN_ and RELOCATION_, and gives each a fixed Russian display title. ActionParamUiModel can
 * point at one of these keys through its optional key field.
 */
package com.example.rensarel.ui.model

enum class ActionDocumentParamKeyUi(val title: String) {
    GIVE_ISSUER("Выдающий"),
    GIVE_ISSUER_STRUCTURAL_UNIT("Подразделение выдающего"),
    /**
     * Titles repeat across constants: this one is also the title of ISSUE_RECIPIENT_BALANCE_UNIT,
     * RETURN_EXPLOITING_BALANCE_UNIT and others. A title therefore cannot identify a key, so
     * compare the constants or their names instead.
     */
    GIVE_ISSUER_BALANCE_UNIT("Организация"),
    GIVE_SOURCE_LOCATION("Место отправления"),

    ISSUE_RECIPIENT("Получатель"),
    ISSUE_RECIPIENT_STRUCTURAL_UNIT("Подразделение получателя"),
    ISSUE_RECIPIENT_BALANCE_UNIT("Организация"),
    ISSUE_LOCATION("Место эксплуатации"),
    ISSUE_COUNTERPARTY("Контрагент"),
    ISSUE_PLANNED_RETURN_DATE("Плановая дата возврата"),

    RETURN_EXPLOITING("Эксплуатирующий"),
    RETURN_EXPLOITING_STRUCTURAL_UNIT("Подразделение эксплуатирующего"),
    RETURN_EXPLOITING_BALANCE_UNIT("Организация"),
    /**
     * This constant has the same title as GIVE_SOURCE_LOCATION and RELOCATION_SOURCE_LOCATION, and
     * only the constant itself tells them apart.
     */
    RETURN_LOCATION("Место отправления"),
    RETURN_COUNTERPARTY("Контрагент"),
    RETURN_RECEIVER("Принял"),
    RETURN_RECEIVER_STRUCTURAL_UNIT("Подразделение получателя"),
    RETURN_RECEIVER_BALANCE_UNIT("Организация"),
    RETURN_RECEIVER_LOCATION("Место возврата"),

    RELOCATION_RESPONSIBLE("Ответственный"),
    RELOCATION_SOURCE_STRUCTURAL_UNIT("Подразделение"),
    RELOCATION_SOURCE_BALANCE_UNIT("Организация"),
    RELOCATION_SOURCE_PLANT("Организационная единица"),
    RELOCATION_SOURCE_LOCATION("Место отправления"),
    RELOCATION_MOL("МОЛ"),
    RELOCATION_STRUCTURAL_UNIT("Подразделение МОЛа"),
    RELOCATION_BALANCE_UNIT("Организация получателя"),
    RELOCATION_PLANT("Организационная единица"),
    RELOCATION_LOCATION("Место назначения"),
    RELOCATION_PROJECT("Проект")
}
