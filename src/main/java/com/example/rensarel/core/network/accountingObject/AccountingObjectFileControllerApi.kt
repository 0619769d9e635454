/*
 * Wraps an HttpClient for the accounting-object file endpoints: multipart upload, deletion by
 * object and file name, and listing of file metadata. Upload and listing decode their response
 * bodies into DTOs.
 */
package com.example.rensarel.core.network.accountingObject

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments

class AccountingObjectFileControllerApi(private val httpClient: HttpClient) {

    suspend fun uploadAccountingObjectFile(
        objectId: String,
        fileName: String,
        bytes: ByteArray,
        contentType: String
    ): AccountingObjectUploadedFileDto {
        val response =
            httpClient.submitFormWithBinaryData(
                url = "api/files/accounting-objects/$objectId/upload",
                formData =
                    formData {
                        // A single part named file, whose headers carry the caller's content type
                        // and the escaped file name.
                        append(
                            "file",
                            bytes,
                            Headers.build {
                                append(HttpHeaders.ContentType, contentType)
                                append(
                                    HttpHeaders.ContentDisposition,
                                    "filename=\"${escapedFileName(fileName)}\""
                                )
                            }
                        )
                    }
            )
        return response.body<AccountingObjectUploadedFileDto>()
    }

    suspend fun deleteAccountingObjectFile(objectId: String, fileName: String) {
        httpClient.delete {
            url {
                // Each value is encoded as its own segment; with encodeSlash, a slash inside
                // objectId or fileName is encoded instead of splitting the path.
                appendPathSegments("api", "files", "accounting-objects", objectId, fileName, encodeSlash = true)
            }
        }
    }

    /**
     * Backslashes are escaped before quotes so that the quote's new backslash is not doubled: a"b
     * becomes a\"b.
     */
    private fun escapedFileName(fileName: String): String =
        fileName.replace("\\", "\\\\").replace("\"", "\\\"")

    suspend fun getFiles(objectId: String): List<AccountingObjectFileDto> = httpClient.get("api/files/accounting-objects/$objectId/metadata").body<List<AccountingObjectFileDto>>()
}
