/*
 * Holds private user-facing error texts for the identify feature: object not found, clearing
 * failure and saving failure.
 */
package com.example.rensarel.feature.identify

private const val ObjectNotFoundMessage = "Объект не найден"
private const val IdentificationClearErrorMessage = "Не удалось очистить список объектов"
private const val IdentificationSaveErrorMessage = "Не удалось сохранить список объектов"
