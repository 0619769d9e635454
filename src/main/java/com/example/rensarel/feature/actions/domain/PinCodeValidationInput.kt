package com.example.rensarel.feature.actions.domain

/**
 * Pairs an employee id with a PIN.
 */
data class PinCodeValidationInput(
	val employeeId: String,
	val pinCode: String,
)
