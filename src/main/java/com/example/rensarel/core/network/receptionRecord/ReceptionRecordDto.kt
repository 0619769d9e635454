package com.example.rensarel.core.network.receptionRecord

import kotlinx.serialization.Serializable

/**
 * DTO (Data Transfer Object) — объект передачи данных, используемый для сериализации и десериализации
 * данных при взаимодействии с внешними источниками, например, при работе с REST API.
 *
 * @property id идентификатор документа
 * @property deleted статус удаления
 */
@Serializable
class ReceptionRecordDto(
    val id: String,
    val deleted: Boolean
)
