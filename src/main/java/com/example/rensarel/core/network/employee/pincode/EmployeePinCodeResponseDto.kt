/*
 * Server verdict on a PIN check; message defaults to null when absent.
 */
package com.example.rensarel.core.network.employee.pincode

import kotlinx.serialization.Serializable

@Serializable
class EmployeePinCodeResponseDto(
    val valid: Boolean,
    val message: String? = null
) {
}
