/*
 * Lists the three action kinds, each carrying a Russian display title.
 */
package com.example.rensarel.feature.actions.domain

import kotlinx.serialization.Serializable

@Serializable
enum class ActionType(
    val title: String
) {
    GIVE("Выдача"),
    RETURN("Возврат"),
    RELOCATION("Перемещение")
}
