/*
 * Holds an employee identified by id; display name and email default to null.
 */
package com.example.rensarel.ui.model

data class EmployeeUiModel(
    val id: String,
    val displayName: String? = null,
    val email: String? = null
)
