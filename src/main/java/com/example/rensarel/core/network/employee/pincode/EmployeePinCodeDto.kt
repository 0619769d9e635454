/*
 * Serializable request body pairing an employee ID with the PIN to check.
 */
package com.example.rensarel.core.network.employee.pincode

import kotlinx.serialization.Serializable

@Serializable
class EmployeePinCodeDto(
    val employeeId: String,
    val pinCode: String
) {
}
