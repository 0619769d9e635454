/*
 * Defines a camera screen component: it publishes its Model as a Decompose Value, takes capture
 * results, errors and back presses as calls, and reports PhotoCaptured or Back as Output.
 */
package com.example.rensarel.feature.camera

import com.arkivanov.decompose.value.Value

interface CameraState {

    val model: Value<Model>

    fun onPhotoCaptured(fileName: String)
    fun onCaptureError(message: String)
    fun onBackClick()

    data class Model(
        val accountingObjectId: String,
        val errorMessage: String? = null
    )

    sealed interface Output {
        // Unlike Back, this is a plain class, so equality is by identity.
        class PhotoCaptured(
            val accountingObjectId: String,
            val fileName: String
        ) : Output

        data object Back : Output
    }
}
