/*
 * Lists three serializable action statuses, each carrying a fixed display title.
 */
package com.example.rensarel.feature.actions.domain

import kotlinx.serialization.Serializable

@Serializable
enum class ActionStatus(val title: String) {
    CREATED("К выполнению"),
    COMPLETED("Проведен"),
    WAITING_CONFIRMATION("Ожидает подтверждения")
}
