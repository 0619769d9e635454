/*
 * Posts an employee's ID and PIN code to the validation endpoint and returns the server's verdict,
 * decoded from the response body.
 */
package com.example.rensarel.core.network.employee.pincode

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class EmployeePinCodeControllerApi(private val httpClient: HttpClient) {

    /**
     * Валидация пин-кода сотрудника
     */
    suspend fun validPinCode(employeePinCode: EmployeePinCodeDto): EmployeePinCodeResponseDto {
        return httpClient.post {
            method = HttpMethod.Post
            // The path is relative, so the final address depends on the base URL configured on the
            // HttpClient.
            url("api/catalogs/employee-pin-codes/validate")
            setBody(employeePinCode)
        }.body()
    }

}
