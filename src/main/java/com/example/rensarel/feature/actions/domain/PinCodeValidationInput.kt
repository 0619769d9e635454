package com.example.rensarel.feature.actions.domain

/**
 * Private, so visible only within this file; it pairs an employee id with a PIN.
 */
private data class PinCodeValidationInput(
	val employeeId: String,
	val pinCode: String,
)
