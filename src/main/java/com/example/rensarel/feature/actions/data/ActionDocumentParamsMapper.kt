/*
 * Turns an action from the network layer into the labelled rows shown on an action document, split
 * into a source list and a destination list. The public entry point picks a builder pair by action
 * type, and the operation side and return side decide which rows some builders emit. Every row
 * goes through documentParam, so every field gets the same handling: a missing id becomes empty
 * and a missing or blank value becomes a dash. Small helpers trim text, build employee names and
 * reformat dates before a value reaches documentParam.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.ActionDto
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.feature.actions.domain.ActionDocumentParamKey
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.OperationSide
import com.example.rensarel.feature.actions.domain.ReturnSide
import com.example.rensarel.feature.actions.domain.actionDetail.ActionParam

/**
 * returnSide only affects RETURN actions, and operationSide only affects GIVE destinations and
 * RETURN sources; RELOCATION ignores both.
 */
fun ActionDto.toDocumentParamSections(
    actionType: ActionType?,
    operationSide: OperationSide,
    returnSide: ReturnSide = ReturnSide.RECEIVING
): ActionDocumentParamSections {
    return when (actionType) {
        // An unknown type yields two empty lists, not an error, so callers must cope with a
        // document that has no rows.
        null -> ActionDocumentParamSections(emptyList(), emptyList())
        ActionType.GIVE -> ActionDocumentParamSections(
            from = toGiveFromParams(),
            to = toGiveToParams(operationSide)
        )
        ActionType.RETURN -> ActionDocumentParamSections(
            from = toReturnFromParams(operationSide, returnSide),
            to = toReturnToParams()
        )
        ActionType.RELOCATION -> ActionDocumentParamSections(
            from = toRelocationFromParams(),
            to = toRelocationToParams()
        )
    }
}

private fun ActionDto.toGiveFromParams(): List<ActionParam> {
    return listOf(
        documentParam(
            key = ActionDocumentParamKey.GIVE_ISSUER,
            id = molId,
            value = extendedMol?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.GIVE_ISSUER_STRUCTURAL_UNIT,
            id = structuralUnitFromId,
            value = extendedStructuralUnitFrom?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.GIVE_ISSUER_BALANCE_UNIT,
            id = balanceUnitFromId,
            value = extendedBalanceUnitFrom?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.GIVE_SOURCE_LOCATION,
            id = locationFromId,
            value = extendedLocationFrom?.catalogItemName
        )
    )
}

/**
 * Both branches end with the planned return date row, whose id is always empty because it has no
 * catalog entry.
 */
private fun ActionDto.toGiveToParams(operationSide: OperationSide): List<ActionParam> {
    return when (operationSide) {
        OperationSide.IN_ORGANISATION -> listOf(
            documentParam(
                key = ActionDocumentParamKey.ISSUE_RECIPIENT,
                id = molReceivingId,
                value = extendedMolReceiving?.catalogItemName
            ),
            documentParam(
                key = ActionDocumentParamKey.ISSUE_RECIPIENT_STRUCTURAL_UNIT,
                id = structuralUnitToId,
                value = extendedStructuralUnitTo?.catalogItemName
            ),
            documentParam(
                key = ActionDocumentParamKey.ISSUE_RECIPIENT_BALANCE_UNIT,
                id = balanceUnitToId,
                value = extendedBalanceUnitTo?.catalogItemName
            ),
            documentParam(
                key = ActionDocumentParamKey.ISSUE_LOCATION,
                id = locationToId,
                value = extendedLocationTo?.catalogItemName
            ),
            documentParam(
                key = ActionDocumentParamKey.ISSUE_PLANNED_RETURN_DATE,
                id = null,
                value = toDisplayDate(plannedReturnDate)
            )
        )
        OperationSide.FOR_COUNTERPARTY -> listOf(
            documentParam(
                key = ActionDocumentParamKey.ISSUE_COUNTERPARTY,
                id = counterpartyId,
                value = extendedCounterpartyDto?.catalogItemName
            ),
            documentParam(
                key = ActionDocumentParamKey.ISSUE_PLANNED_RETURN_DATE,
                id = null,
                value = toDisplayDate(plannedReturnDate)
            )
        )
    }
}

/**
 * The four base rows describe the exploiting side; the counterparty row is built up front so each
 * branch below can reuse it.
 */
private fun ActionDto.toReturnFromParams(
    operationSide: OperationSide,
    returnSide: ReturnSide
): List<ActionParam> {
    val base = listOf(
        documentParam(
            key = ActionDocumentParamKey.RETURN_EXPLOITING,
            id = exploitingId,
            value = extendedExploiting?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RETURN_EXPLOITING_STRUCTURAL_UNIT,
            id = structuralUnitId,
            value = extendedStructuralUnit?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RETURN_EXPLOITING_BALANCE_UNIT,
            id = balanceUnitToId,
            value = extendedBalanceUnitTo?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RETURN_LOCATION,
            id = locationFromId,
            value = extendedLocationFrom?.catalogItemName
        )
    )

    val counterparty = documentParam(
        key = ActionDocumentParamKey.RETURN_COUNTERPARTY,
        id = counterpartyId,
        value = extendedCounterpartyDto?.catalogItemName
    )

    // RETURNING overrides operationSide and yields all five rows.
    if (returnSide == ReturnSide.RETURNING) {
        return base + counterparty
    }
    // When receiving, an in-organisation return shows the four base rows, and a counterparty
    // return shows only the single counterparty row.
    return when (operationSide) {
        OperationSide.IN_ORGANISATION -> base
        OperationSide.FOR_COUNTERPARTY -> listOf(counterparty)
    }
}

/**
 * For the receiver balance unit, the id and the name fall back from the "from" fields to the "to"
 * fields separately. The id can therefore come from one side and the name from the other, for
 * example when balanceUnitFromId is set but extendedBalanceUnitFrom has no name.
 */
private fun ActionDto.toReturnToParams(): List<ActionParam> {
    return listOf(
        documentParam(
            key = ActionDocumentParamKey.RETURN_RECEIVER,
            id = molReceivingId,
            value = extendedMolReceiving?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RETURN_RECEIVER_STRUCTURAL_UNIT,
            id = structuralUnitToId,
            value = extendedStructuralUnitTo?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RETURN_RECEIVER_BALANCE_UNIT,
            id = balanceUnitFromId ?: balanceUnitToId,
            value = extendedBalanceUnitFrom?.catalogItemName ?: extendedBalanceUnitTo?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RETURN_RECEIVER_LOCATION,
            id = locationToId,
            value = extendedLocationTo?.catalogItemName
        )
    )
}

/**
 * The responsible row here uses the receiving employee, while the destination list uses molId.
 * Both rows go through displayName, so a name can come from the employee's parts when the catalog
 * name is empty.
 */
private fun ActionDto.toRelocationFromParams(): List<ActionParam> {
    return listOf(
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_RESPONSIBLE,
            id = molReceivingId,
            value = extendedMolReceiving.displayName()
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_SOURCE_STRUCTURAL_UNIT,
            id = structuralUnitFromId,
            value = extendedStructuralUnitFrom?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_SOURCE_BALANCE_UNIT,
            id = balanceUnitFromId,
            value = extendedBalanceUnitFrom?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_SOURCE_PLANT,
            id = plantFromId,
            value = extendedPlantFrom?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_SOURCE_LOCATION,
            id = locationFromId,
            value = extendedLocationFrom?.catalogItemName
        )
    )
}

/**
 * The project row appears only on the destination side.
 */
private fun ActionDto.toRelocationToParams(): List<ActionParam> {
    return listOf(
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_MOL,
            id = molId,
            value = extendedMol.displayName()
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_STRUCTURAL_UNIT,
            id = structuralUnitToId,
            value = extendedStructuralUnitTo?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_BALANCE_UNIT,
            id = balanceUnitToId,
            value = extendedBalanceUnitTo?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_PLANT,
            id = plantToId,
            value = extendedPlantTo?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_LOCATION,
            id = locationToId,
            value = extendedLocationTo?.catalogItemName
        ),
        documentParam(
            key = ActionDocumentParamKey.RELOCATION_PROJECT,
            id = projectId,
            value = extendedProject?.catalogItemName
        )
    )
}

/**
 * Builds one row as title, id, display value and key, in that order. A null id becomes an empty
 * string. A null, empty or whitespace-only value becomes "-", and any other value is trimmed
 * before use.
 */
private fun documentParam(
    key: ActionDocumentParamKey,
    id: String?,
    value: String?
): ActionParam {
    return ActionParam(
        key.title,
        id.orEmpty(),
        value.takeUnlessNullOrBlank() ?: "-",
        key
    )
}

/**
 * Prefers the trimmed catalog name. Otherwise it joins the non-blank trimmed parts of last name,
 * first name and patronymic with single spaces. For example, parts "A", " " and "C" give "A C". If
 * every part is blank, it returns null, so the row shows "-".
 */
private fun EmployeeDto?.displayName(): String? {
    if (this == null) return null

    return catalogItemName.takeUnlessNullOrBlank()
        ?: listOf(lastname, firstname, patronymic)
            .mapNotNull { it.takeUnlessNullOrBlank() }
            .joinToString(" ")
            .takeUnlessNullOrBlank()
}

/**
 * Keeps only the part before any 'T' or space, which drops a time suffix. A null or blank input
 * gives null.
 */
private fun toDisplayDate(value: String?): String? {
    val date = value.takeUnlessNullOrBlank()
        ?.substringBefore('T')
        ?.substringBefore(' ')
        ?: return null

    // A value in "yyyy-MM-dd" form splits into three parts with a four-character first part.
    val parts = date.split("-")
    // Such a value is reordered to "dd.MM.yyyy". Any other shape, such as a value that is already
    // dotted (one part) or a dashed value whose first part is not four characters, is returned as
    // cut but not reordered.
    return if (parts.size == 3 && parts[0].length == 4) {
        "${parts[2]}.${parts[1]}.${parts[0]}"
    } else {
        date
    }
}

/**
 * Returns the trimmed text, or null when the input is null or has only whitespace. Callers
 * therefore receive values with no surrounding spaces.
 */
private fun String?.takeUnlessNullOrBlank(): String? {
    return this?.trim()?.takeUnless { it.isBlank() }
}
