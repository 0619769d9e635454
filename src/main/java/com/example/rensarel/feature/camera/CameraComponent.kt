/*
 * Holds the camera screen's model and turns user actions into outputs sent to the parent through
 * onOutput. Back presses emit Output.Back, a captured photo emits PhotoCaptured with the
 * accounting object id given at construction, and capture errors stay local in the model's
 * errorMessage.
 */
package com.example.rensarel.feature.camera

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle

internal class CameraComponent(
    componentContext: ComponentContext,
    private val accountingObjectId: String,
    private val onOutput: (CameraState.Output) -> Unit,
) : CameraState, ComponentContext by componentContext {
    private val _model = MutableValue(CameraState.Model(accountingObjectId = accountingObjectId))
    override val model: Value<CameraState.Model> = _model

    private val backCallback = BackCallback { onBackClick() }

    /**
     * Unregistering on destroy keeps the back callback from outliving the component; if the
     * lifecycle is already destroyed, no onDestroy will come, so the callback is removed at once.
     */
    init {
        backHandler.register(backCallback)
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            backHandler.unregister(backCallback)
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        backHandler.unregister(backCallback)
                    }
                }
            )
        }
    }

    override fun onBackClick() {
        onOutput(CameraState.Output.Back)
    }

    override fun onPhotoCaptured(fileName: String) {
        onOutput(
            CameraState.Output.PhotoCaptured(
                accountingObjectId = accountingObjectId,
                fileName = fileName,
            )
        )
    }

    override fun onCaptureError(message: String) {
        // copy keeps accountingObjectId unchanged; nothing in this class clears errorMessage
        // afterwards.
        _model.value = _model.value.copy(errorMessage = message)
    }
}
