/*
 * Drives the action-type menu. It builds one model from the given title and the interactor's menu
 * list, and it exposes that model as a read-only Value. It sends back presses and action-type
 * clicks to the parent as Output events through onOutput. A BackCallback registered with the back
 * handler routes the system back gesture to the same Back output as onBackClick. The callback is
 * unregistered on destroy, or at once if the lifecycle is already destroyed.
 */
package com.example.rensarel.feature.actions.menu

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsInteractor

class ActionsMenuComponent(
    componentContext: ComponentContext,
    private val actionsInteractor: ActionsInteractor,
    title: String,
    private val onOutput: (ActionsMenuComponentState.Output) -> Unit,
) : ActionsMenuComponentState, ComponentContext by componentContext {

    /**
     * The items are read only once, at construction, and no code in this class writes to _model
     * afterwards.
     */
    private val _model: MutableValue<ActionsMenuComponentState.Model> = MutableValue(
        ActionsMenuComponentState.Model(
            title = title,
            items = actionsInteractor.getActionsMenu(),
        )
    )

    override val model: Value<ActionsMenuComponentState.Model> = _model

    private val backCallback = BackCallback {
        onBackClick()
    }
    init {
        backHandler.register(backCallback)
        // The back callback lives only as long as the component
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            backHandler.unregister(backCallback)
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    backHandler.unregister(backCallback)
                }
            })
        }
    }

    override fun onBackClick() {
        onOutput(ActionsMenuComponentState.Output.Back)
    }

    override fun onActionTypeClick(actionType: ActionType) {
        onOutput(ActionsMenuComponentState.Output.ActionTypeSelected(actionType))
    }
}
