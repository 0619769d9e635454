/*
 * Renders the server-connection step of an authentication flow. AuthServerScreen subscribes to the
 * component's model and hands the current snapshot, plus method references to the component's
 * handlers, to a content composable with no state of its own. The content lays out a protocol
 * dropdown beside an address field, a port field, an optional error line, a primary next action
 * and a caption, all in one scrollable column. The dropdown and both fields are disabled while
 * model.isLoading is true. Each edit or click is only forwarded to the component, so shown values
 * change only when the component publishes a new model.
 */
package com.example.rensarel.feature.authServer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.auth_server_address_label
import com.example.rensarel.design.resources.auth_server_address_placeholder
import com.example.rensarel.design.resources.auth_server_port_label
import com.example.rensarel.design.resources.auth_server_port_placeholder
import com.example.rensarel.design.resources.auth_server_secure_connection_caption
import com.example.rensarel.design.resources.auth_server_step_connection
import com.example.rensarel.design.resources.common_next
import com.example.rensarel.ui.AuthActionButtons
import com.example.rensarel.ui.AuthFlowHeader
import com.example.rensarel.ui.BaseBox
import com.example.rensarel.ui.DropdownItem
import com.example.rensarel.ui.InputTextField
import com.example.rensarel.ui.model.AuthProtocolUi
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

import org.jetbrains.compose.resources.stringResource

@Composable
fun AuthServerScreen(component: AuthServerState) {
    // subscribeAsState turns the component's observable model into Compose State, and reading it
    // through the delegate makes this screen recompose whenever a new model is emitted.
    val model by component.model.subscribeAsState()

    // systemBarsPadding keeps the scaffold clear of the status and navigation bars, and the
    // scaffold's own innerPadding is then applied again inside the content.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) { innerPadding ->
        AuthServerContent(
            paddingValues = innerPadding,
            model = model,
            onProtocolSelected = component::onProtocolSelected,
            onServerAddressChanged = component::onServerAddressChanged,
            onPortChanged = component::onPortChanged,
            onNextClick = component::onNextClick,
        )
    }
}

/**
 * Apart from the remembered scroll position, this composable holds no state. It reads every value
 * from the model and sends every user action out through one of the callbacks.
 */
@Composable
private fun AuthServerContent(
    paddingValues: PaddingValues,
    model: AuthServerState.Model,
    onProtocolSelected: (AuthProtocolUi) -> Unit,
    onServerAddressChanged: (String) -> Unit,
    onPortChanged: (String) -> Unit,
    onNextClick: () -> Unit,
) {
    // One shape is shared by the dropdown and both text fields so their corner radii stay
    // identical.
    val fieldShape = RoundedCornerShape(11.dp)

    // BoxWithConstraints exposes maxHeight, the height left after the scaffold padding and
    // imePadding. Because imePadding shrinks that area while the soft keyboard is open, the
    // column's minimum height below follows the space that is actually visible.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .imePadding(),
    ) {
        // Modifier order matters here. Because heightIn comes after verticalScroll, the scrolled
        // content is at least one viewport tall, so short content still fills the screen and
        // taller content scrolls. Because padding comes after heightIn, the 26dp and 40dp insets
        // sit inside that minimum height instead of adding to it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight)
                .padding(horizontal = 26.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The border colour is read once and passed as both the focused and unfocused border
            // of the dropdown and both fields, so focusing an input does not change its border
            // colour.
            val inputBorder = AppTheme.colors.inputBorder

            AuthFlowHeader(
                stepText = stringResource(Res.string.auth_server_step_connection),
            )

            BaseBox(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(18.dp),
                shadow = Shadow(
                    radius = 7.dp,
                    color = AppTheme.colors.shadow,
                    offset = DpOffset(0.dp, 3.dp),
                    alpha = 0.08f,
                ),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(Res.string.auth_server_address_label),
                        style = AppTypography.label13,
                        color = MaterialTheme.colorScheme.secondary,
                    )
                    Spacer(modifier = Modifier.height(9.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The dropdown lists every AuthProtocolUi entry in declaration order and
                        // labels each one with displayName. The weights split the row width left
                        // after the 10dp spacer. For example, a 300dp row leaves 290dp, giving the
                        // dropdown about 104dp and the address field about 186dp.
                        DropdownItem(
                            selectedItem = model.protocol,
                            items = AuthProtocolUi.entries,
                            onItemSelected = onProtocolSelected,
                            itemText = AuthProtocolUi::displayName,
                            modifier = Modifier.weight(0.36f),
                            enabled = !model.isLoading,
                            backgroundColor = AppTheme.colors.field,
                            activeBorderColor = inputBorder,
                            borderColor = inputBorder,
                            activeContentColor = MaterialTheme.colorScheme.onSurface,
                            contentColor = MaterialTheme.colorScheme.onSurface,
                            iconColor = MaterialTheme.colorScheme.inverseOnSurface,
                            height = 46.dp,
                            shape = fieldShape,
                            textStyle = AppTypography.field15Medium,
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // Typing only calls onServerAddressChanged, and the field shows whatever
                        // model.serverAddress holds afterwards. isServerAddressError only styles
                        // this field and is separate from the errorMessage text below.
                        InputTextField(
                            modifier = Modifier.weight(0.64f),
                            value = model.serverAddress,
                            onValueChange = onServerAddressChanged,
                            placeholder = stringResource(Res.string.auth_server_address_placeholder),
                            isError = model.isServerAddressError,
                            singleLine = true,
                            enabled = !model.isLoading,
                            backgroundColor = AppTheme.colors.field,
                            focusedBorderColor = inputBorder,
                            borderColor = inputBorder,
                            height = 46.dp,
                            shape = fieldShape,
                            textStyle = AppTypography.field15,
                            placeholderStyle = AppTypography.field15,
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(Res.string.auth_server_port_label),
                        style = AppTypography.label13,
                        color = MaterialTheme.colorScheme.secondary,
                    )
                    Spacer(modifier = Modifier.height(9.dp))
                    // The port stays a String in the model. KeyboardType.Number only chooses which
                    // soft keyboard appears and does not filter pasted or hardware-keyboard input,
                    // and this composable does no filtering of its own. The fixed 120dp width and
                    // Alignment.Start override the column's centred alignment for this one field.
                    InputTextField(
                        modifier = Modifier
                            .width(120.dp)
                            .align(Alignment.Start),
                        value = model.port,
                        onValueChange = onPortChanged,
                        placeholder = stringResource(Res.string.auth_server_port_placeholder),
                        isError = model.isPortError,
                        singleLine = true,
                        enabled = !model.isLoading,
                        backgroundColor = AppTheme.colors.field,
                        focusedBorderColor = inputBorder,
                        borderColor = inputBorder,
                        height = 46.dp,
                        shape = fieldShape,
                        textStyle = AppTypography.field15,
                        placeholderStyle = AppTypography.field15,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    )
                    // The error spacer and text are emitted only when errorMessage is non-null, so
                    // a null message leaves no gap between the port field and the card's bottom
                    // padding.
                    model.errorMessage?.let { message ->
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = message,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(22.dp))
            // onNextClick is passed straight through, and the loading flag is handed on. How the
            // buttons react to it is decided inside AuthActionButtons.
            AuthActionButtons(
                primaryText = stringResource(Res.string.common_next),
                onPrimaryClick = onNextClick,
                isLoading = model.isLoading,
                modifier = Modifier.fillMaxWidth(),
            )
            // The caption sits outside the card, below the action buttons, and its 16dp top
            // padding provides the gap in place of a Spacer.
            Text(
                text = stringResource(Res.string.auth_server_secure_connection_caption),
                modifier = Modifier.padding(top = 16.dp),
                style = AppTypography.normal12,
                color = MaterialTheme.colorScheme.inverseOnSurface,
            )
        }
    }
}

// Protocol label shown in the dropdown: the scheme without its "://" suffix.
private fun AuthProtocolUi.displayName(): String = scheme.removeSuffix("://")
