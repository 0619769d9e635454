/*
 * Renders the user sign-in step in Compose, driven entirely by the immutable model that
 * AuthUserState publishes. AuthUserScreen subscribes to that model and passes every user action
 * back as a method reference on the state, so the composables below only display model fields and
 * report events upward; none of them holds form state of its own. AuthUserContent lays out an
 * optional server-address box, a credential card with domain picker, login, password, checkbox and
 * error text, and the action buttons. It also shows the verification-code dialog and the
 * temporary-password dialog whenever the model's visibility flags are set. Typed text appears on
 * screen only after the state publishes a new model containing it, because each field's value is
 * read straight from the model.
 */
package com.example.rensarel.feature.authUser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.auth_user_active_directory
import com.example.rensarel.design.resources.common_cancel
import com.example.rensarel.design.resources.auth_user_change_password
import com.example.rensarel.design.resources.auth_user_login_placeholder
import com.example.rensarel.design.resources.auth_user_new_password_placeholder
import com.example.rensarel.design.resources.auth_user_new_password_repeat_placeholder
import com.example.rensarel.design.resources.auth_user_old_password_placeholder
import com.example.rensarel.design.resources.auth_user_password_placeholder
import com.example.rensarel.design.resources.auth_user_send_code
import com.example.rensarel.design.resources.auth_user_sign_in
import com.example.rensarel.design.resources.auth_user_step_authentication
import com.example.rensarel.design.resources.auth_user_temporary_password_description
import com.example.rensarel.design.resources.auth_user_temporary_password_title
import com.example.rensarel.design.resources.auth_user_verification_code_label
import com.example.rensarel.design.resources.auth_user_verification_description
import com.example.rensarel.design.resources.auth_user_verification_title
import com.example.rensarel.design.resources.login
import com.example.rensarel.design.resources.password
import com.example.rensarel.ui.AuthActionButtons
import com.example.rensarel.ui.AuthFlowHeader
import com.example.rensarel.ui.BaseBox
import com.example.rensarel.ui.BaseButton
import com.example.rensarel.ui.DropdownItem
import com.example.rensarel.ui.InputTextField
import com.example.rensarel.ui.PasswordTextField
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Entry composable for the screen: it turns the state holder into a model snapshot plus stable
 * callbacks and hands both to the stateless content.
 */
@Composable
fun AuthUserScreen(state: AuthUserState) {
    // subscribeAsState adapts the Decompose Value into Compose State, so each model the state
    // emits triggers recomposition of everything that reads model.value below.
    val model = state.model.subscribeAsState()

    // systemBarsPadding keeps content clear of the status and navigation bars, and the Scaffold's
    // inner padding is passed down. Each callback is a method reference wrapped in
    // remember(state), so the same lambda instance survives recompositions until the state object
    // itself changes, which keeps the callback parameters stable.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
    ) { innerPadding ->
        AuthUserContent(
            paddingValues = innerPadding,
            model = model.value,
            onLoginChanged = remember(state) { state::onLoginChanged },
            onDomainSelected = remember(state) { state::onDomainSelected },
            onPasswordChanged = remember(state) { state::onPasswordChanged },
            onPasswordVisibilityClick = remember(state) { state::onPasswordVisibilityClick },
            onActiveDirectoryChanged = remember(state) { state::onActiveDirectoryChanged },
            onVerificationCodeChanged = remember(state) { state::onVerificationCodeChanged },
            onSendVerificationCodeClick = remember(state) { state::onSendVerificationCodeClick },
            onVerificationCodeDismiss = remember(state) { state::onVerificationCodeDismiss },
            onTemporaryOldPasswordChanged = remember(state) { state::onTemporaryOldPasswordChanged },
            onTemporaryNewPasswordChanged = remember(state) { state::onTemporaryNewPasswordChanged },
            onTemporaryNewPasswordRepeatChanged = remember(state) { state::onTemporaryNewPasswordRepeatChanged },
            onTemporaryOldPasswordVisibilityClick = remember(state) { state::onTemporaryOldPasswordVisibilityClick },
            onTemporaryNewPasswordVisibilityClick = remember(state) { state::onTemporaryNewPasswordVisibilityClick },
            onTemporaryNewPasswordRepeatVisibilityClick =
                remember(state) { state::onTemporaryNewPasswordRepeatVisibilityClick },
            onChangeTemporaryPasswordClick = remember(state) { state::onChangeTemporaryPasswordClick },
            onBackClick = remember(state) { state::onBackClick },
            onSignInClick = remember(state) { state::onSignInClick },
        )
    }
}

/**
 * Stateless layout of the whole screen. Every value shown comes from model and every interaction
 * goes out through one of the lambdas, so the result depends only on these arguments.
 */
@Composable
private fun AuthUserContent(
    paddingValues: PaddingValues,
    model: AuthUserState.Model,
    onLoginChanged: (String) -> Unit,
    onDomainSelected: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onPasswordVisibilityClick: () -> Unit,
    onActiveDirectoryChanged: (Boolean) -> Unit,
    onVerificationCodeChanged: (String) -> Unit,
    onSendVerificationCodeClick: () -> Unit,
    onVerificationCodeDismiss: () -> Unit,
    onTemporaryOldPasswordChanged: (String) -> Unit,
    onTemporaryNewPasswordChanged: (String) -> Unit,
    onTemporaryNewPasswordRepeatChanged: (String) -> Unit,
    onTemporaryOldPasswordVisibilityClick: () -> Unit,
    onTemporaryNewPasswordVisibilityClick: () -> Unit,
    onTemporaryNewPasswordRepeatVisibilityClick: () -> Unit,
    onChangeTemporaryPasswordClick: () -> Unit,
    onBackClick: () -> Unit,
    onSignInClick: () -> Unit,
) {
    // BoxWithConstraints exposes maxHeight for the column below. imePadding is applied first, so
    // when the keyboard opens the available height shrinks and the form can be scrolled above the
    // keyboard.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().padding(paddingValues).imePadding(),
    ) {
        // heightIn(min = maxHeight) comes after verticalScroll, so the column fills at least the
        // visible height yet can still grow and scroll when its content is taller. With
        // Arrangement.Top, any spare space collects below the buttons. For example, on a
        // 700dp-tall area with 500dp of content, the column is 700dp tall and does not scroll.
        Column(
            modifier = Modifier.fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight)
                .padding(horizontal = 26.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header marking the authentication step; its text comes from a shared string
            // resource.
            AuthFlowHeader(
                stepText = stringResource(Res.string.auth_user_step_authentication),
            )

            // Null and blank addresses are treated the same: an address of "  " becomes null here,
            // so neither the box nor its 16dp spacer is shown.
            val serverAddress = model.serverAddress?.takeIf { it.isNotBlank() }
            if (serverAddress != null) {
                AuthUserServerAddressBox(serverAddress = serverAddress)
                Spacer(Modifier.height(16.dp))
            }

            // Single card holding all credential inputs, with zero inner padding so rows and
            // dividers run to its edges. The border switches to the error colour if either the
            // login or the password is flagged.
            BaseBox(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(0.dp),
                borderColor = if (model.isLoginError || model.isPasswordError) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.outlineVariant
                },
                shadow = Shadow(
                    radius = 7.dp,
                    color = AppTheme.colors.shadow,
                    offset = DpOffset(0.dp, 3.dp),
                    alpha = 0.08f,
                ),
            ) {
                // Rows are stacked in a fixed order: domain picker, login, password, checkbox,
                // then the error message; each optional row brings its own divider.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Copying into a local lets the null check below smart-cast the domain to
                    // non-null for DropdownItem's selectedItem.
                    val selectedDomain = model.selectedDomain
                    // The picker needs all three conditions. If directory login is available but
                    // the domain list is empty, or nothing is selected, neither the picker nor its
                    // divider is drawn, and the login field becomes the first row.
                    if (model.isActiveDirectoryAvailable && model.domains.isNotEmpty() && selectedDomain != null) {
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .padding(
                                    horizontal = 15.dp,
                                    vertical = 14.dp,
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Domains are plain strings, so each item's label is the string
                            // itself. The picker is enabled only while nothing is loading and the
                            // checkbox is checked, so it stays visible but is disabled when the
                            // box is unchecked.
                            DropdownItem(
                                modifier = Modifier.fillMaxWidth(),
                                selectedItem = selectedDomain,
                                items = model.domains,
                                onItemSelected = onDomainSelected,
                                itemText = { it },
                                enabled = !model.isLoading && model.isActiveDirectory,
                            )
                        }

                        // The 46dp start inset equals the field row's 15dp start padding plus the
                        // 20dp leading icon plus 11dp spacing, so the divider begins exactly under
                        // the text, not under the icon.
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 46.dp),
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )
                    }
                    // Login field. Its icon and placeholder take the error colour when
                    // isLoginError is set, and the field is disabled during loading.
                    AuthCredentialTextField(
                        value = model.login,
                        onValueChange = onLoginChanged,
                        placeholder = stringResource(Res.string.auth_user_login_placeholder),
                        leadingIcon = {
                            Icon(
                                painter = painterResource(Res.drawable.login),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = if (model.isLoginError) {
                                    MaterialTheme.colorScheme.error
                                } else {
                                    MaterialTheme.colorScheme.inverseOnSurface
                                },
                            )
                        },
                        enabled = !model.isLoading,
                        isError = model.isLoginError,
                    )

                    // Same 46dp inset as the other dividers between text rows.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 46.dp),
                        color = MaterialTheme.colorScheme.outlineVariant,
                    )

                    // Password field. Its trailing 29dp box toggles visibility through
                    // onPasswordVisibilityClick, with indication set to null so no ripple is
                    // drawn, and it ignores taps while loading. The keyboard type is set to
                    // Password.
                    AuthCredentialTextField(
                        value = model.password,
                        onValueChange = onPasswordChanged,
                        placeholder = stringResource(Res.string.auth_user_password_placeholder),
                        leadingIcon = {
                            Icon(
                                painter = painterResource(Res.drawable.password),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = if (model.isPasswordError) {
                                    MaterialTheme.colorScheme.error
                                } else {
                                    MaterialTheme.colorScheme.inverseOnSurface
                                },
                            )
                        },
                        trailingIcon = {
                            val interactionSource = remember { MutableInteractionSource() }

                            Box(
                                modifier = Modifier.size(29.dp)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        enabled = !model.isLoading,
                                        onClick = onPasswordVisibilityClick,
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The icon shows the action the tap will perform: VisibilityOff
                                // while the text is shown, Visibility while it is masked.
                                Icon(
                                    imageVector = if (model.isPasswordVisible) {
                                        Icons.Outlined.VisibilityOff
                                    } else {
                                        Icons.Outlined.Visibility
                                    },
                                    contentDescription = null,
                                    modifier = Modifier.size(21.dp),
                                    tint = when {
                                        // The branches are checked in order, so the error colour
                                        // takes precedence. A password that is both visible and in
                                        // error gets the error tint, not the primary tint.
                                        model.isPasswordError -> MaterialTheme.colorScheme.error
                                        model.isPasswordVisible -> MaterialTheme.colorScheme.primary
                                        else -> MaterialTheme.colorScheme.inverseOnSurface
                                    },
                                )
                            }
                        },
                        enabled = !model.isLoading,
                        isError = model.isPasswordError,
                        visualTransformation = if (model.isPasswordVisible) {
                            // Masking is only visual: the model still holds the plain text, and
                            // PasswordVisualTransformation replaces each character with a bullet
                            // when drawn.
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    )

                    // The checkbox row depends only on availability, not on the domain list, so it
                    // can appear even when the picker above is hidden.
                    if (model.isActiveDirectoryAvailable) {
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 46.dp),
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Checking or unchecking only reports the new value. The checkmark
                            // changes once the state publishes a model with isActiveDirectory
                            // updated.
                            Checkbox(
                                checked = model.isActiveDirectory,
                                onCheckedChange = onActiveDirectoryChanged,
                                enabled = !model.isLoading,
                            )

                            // Small gap between the checkbox's own touch area and its label.
                            Spacer(Modifier.width(4.dp))

                            // Label for the checkbox, drawn in the secondary colour.
                            Text(
                                text = stringResource(Res.string.auth_user_active_directory),
                                color = MaterialTheme.colorScheme.secondary,
                                style = AppTypography.normal14,
                            )
                        }
                    }

                    // A non-null message adds a row at the bottom of the card. Its divider has no
                    // start inset, so it spans the full card width, unlike the dividers between
                    // inputs.
                    model.errorMessage?.let { errorMessage ->
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

                        // Message text is centred and shown in the error colour.
                        Text(
                            text = errorMessage,
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 15.dp, vertical = 12.dp),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // Fixed gap between the credential card and the buttons.
            Spacer(Modifier.height(22.dp))

            // The sign-in and back actions go straight to the state, and isLoading is forwarded so
            // the button component can reflect the in-progress request.
            AuthActionButtons(
                primaryText = stringResource(Res.string.auth_user_sign_in),
                onPrimaryClick = onSignInClick,
                modifier = Modifier.fillMaxWidth(),
                isLoading = model.isLoading,
                onBackClick = onBackClick,
            )
        }

        // The dialogs are siblings of the scrolling column, not children, so they do not scroll
        // with it; Dialog opens its own window above the screen either way. Each dialog is
        // composed whenever its flag is true, and nothing here prevents both from showing at once.
        if (model.isVerificationCodeDialogVisible) {
            // The verification dialog's code, error and busy flags all come from the model, and
            // its three callbacks lead back to the state.
            VerificationCodeDialog(
                verificationCode = model.verificationCode,
                errorMessage = model.verificationCodeErrorMessage,
                isSending = model.isVerificationCodeSending,
                isVerifying = model.isVerificationCodeVerifying,
                onVerificationCodeChanged = onVerificationCodeChanged,
                onSendVerificationCodeClick = onSendVerificationCodeClick,
                onDismiss = onVerificationCodeDismiss,
            )
        }

        // Shown when the model asks for a password change; every field value, visibility flag and
        // error flag is read from the model.
        if (model.isTemporaryPasswordDialogVisible) {
            TemporaryPasswordDialog(
                oldPassword = model.temporaryOldPassword,
                newPassword = model.temporaryNewPassword,
                newPasswordRepeat = model.temporaryNewPasswordRepeat,
                isOldPasswordVisible = model.isTemporaryOldPasswordVisible,
                isNewPasswordVisible = model.isTemporaryNewPasswordVisible,
                isNewPasswordRepeatVisible = model.isTemporaryNewPasswordRepeatVisible,
                isOldPasswordError = model.isTemporaryOldPasswordError,
                isNewPasswordError = model.isTemporaryNewPasswordError,
                isNewPasswordRepeatError = model.isTemporaryNewPasswordRepeatError,
                errorMessage = model.temporaryPasswordErrorMessage,
                isChanging = model.isTemporaryPasswordChanging,
                onOldPasswordChanged = onTemporaryOldPasswordChanged,
                onNewPasswordChanged = onTemporaryNewPasswordChanged,
                onNewPasswordRepeatChanged = onTemporaryNewPasswordRepeatChanged,
                onOldPasswordVisibilityClick = onTemporaryOldPasswordVisibilityClick,
                onNewPasswordVisibilityClick = onTemporaryNewPasswordVisibilityClick,
                onNewPasswordRepeatVisibilityClick = onTemporaryNewPasswordRepeatVisibilityClick,
                onChangePasswordClick = onChangeTemporaryPasswordClick,
            )
        }
    }
}

/**
 * Read-only card showing the server address centred in a monospace font, at least 50dp tall, with
 * a lighter shadow than the credential card.
 */
@Composable
private fun AuthUserServerAddressBox(serverAddress: String) {
    BaseBox(
        modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp),
        contentPadding = PaddingValues(
            horizontal = 14.dp,
            vertical = 15.dp,
        ),
        shape = MaterialTheme.shapes.medium,
        shadow = Shadow(
            radius = 5.dp,
            color = AppTheme.colors.shadow,
            offset = DpOffset(0.dp, 2.dp),
            alpha = 0.07f,
        ),
    ) {
        Text(
            text = serverAddress,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTypography.monospace14,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Borderless single-line input row, 50dp high, used inside the credential card, where the card
 * supplies the border and the dividers separate the rows. The optional leading and trailing slots
 * are placed on either side of the text.
 */
@Composable
private fun AuthCredentialTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color.Transparent)
            .padding(start = 15.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(11.dp),
    ) {
        // A missing icon leaves no gap, because spacedBy only adds space between children that are
        // present.
        leadingIcon?.invoke()

        // The text fades to the inverse-on-surface colour while the field is disabled, matching
        // the idle icon tint.
        val textColor = if (enabled) {
            MaterialTheme.colorScheme.onSurface
        } else {
            MaterialTheme.colorScheme.inverseOnSurface
        }

        // weight(1f) gives the text field all the width left between the icons. singleLine keeps
        // it on one line and scrolls the text horizontally instead of growing the 50dp row.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            textStyle = AppTypography.normal16.copy(color = textColor),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The placeholder is drawn only while the value is empty, in the same box as
                    // the real text. An empty field flagged as an error shows a red placeholder,
                    // which is the only error cue inside the field itself.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = if (isError) {
                                MaterialTheme.colorScheme.error
                            } else {
                                AppTheme.colors.placeholder
                            },
                            style = AppTypography.normal16,
                        )
                    }
                    // BasicTextField's decoration box must call innerTextField exactly once; that
                    // call draws the editable text and cursor over the placeholder.
                    innerTextField()
                }
            },
        )

        // The trailing slot follows the text, so in the password row the visibility toggle sits at
        // the right edge.
        trailingIcon?.invoke()
    }
}

/**
 * Modal form for replacing a temporary password with a new one. The three fields and their
 * visibility toggles are fully controlled by the caller, and every input and the button are
 * disabled while isChanging is true.
 */
@Composable
private fun TemporaryPasswordDialog(
    oldPassword: String,
    newPassword: String,
    newPasswordRepeat: String,
    isOldPasswordVisible: Boolean,
    isNewPasswordVisible: Boolean,
    isNewPasswordRepeatVisible: Boolean,
    isOldPasswordError: Boolean,
    isNewPasswordError: Boolean,
    isNewPasswordRepeatError: Boolean,
    errorMessage: String?,
    isChanging: Boolean,
    onOldPasswordChanged: (String) -> Unit,
    onNewPasswordChanged: (String) -> Unit,
    onNewPasswordRepeatChanged: (String) -> Unit,
    onOldPasswordVisibilityClick: () -> Unit,
    onNewPasswordVisibilityClick: () -> Unit,
    onNewPasswordRepeatVisibilityClick: () -> Unit,
    onChangePasswordClick: () -> Unit,
) {
    // The button label is dimmed while a change request is running, along with the disabled
    // button.
    val labelColor = if (isChanging) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onPrimary

    // An empty onDismissRequest means back presses and taps outside do nothing, and the dialog has
    // no cancel button, so it closes only when the model's visibility flag becomes false.
    Dialog(
        onDismissRequest = {},
    ) {
        // Width is capped at 400dp so the dialog stays narrow on wide screens; below that it fills
        // the available width.
        BaseBox(
            modifier = Modifier.widthIn(max = 400.dp).fillMaxWidth(),
            contentPadding = PaddingValues(24.dp),
            shape = MaterialTheme.shapes.extraLarge,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Centred title in bold 20.
                Text(
                    text = stringResource(Res.string.auth_user_temporary_password_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = AppTypography.bold20,
                    textAlign = TextAlign.Center,
                )

                // The error, when present, sits between the title and the description, above the
                // fields.
                errorMessage?.let { message ->
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                    )
                }

                // Description shown between the error and the fields.
                Text(
                    text = stringResource(Res.string.auth_user_temporary_password_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                    style = AppTypography.normal14,
                    textAlign = TextAlign.Center,
                )

                // Old password field. Each of the three fields has its own visibility flag, error
                // flag and toggle callback, so the fields are masked and flagged independently.
                PasswordTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = oldPassword,
                    onValueChange = onOldPasswordChanged,
                    placeholder = stringResource(Res.string.auth_user_old_password_placeholder),
                    isPasswordVisible = isOldPasswordVisible,
                    onPasswordVisibilityClick = onOldPasswordVisibilityClick,
                    isError = isOldPasswordError,
                    enabled = !isChanging,
                )

                // New password field.
                PasswordTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = newPassword,
                    onValueChange = onNewPasswordChanged,
                    placeholder = stringResource(Res.string.auth_user_new_password_placeholder),
                    isPasswordVisible = isNewPasswordVisible,
                    onPasswordVisibilityClick = onNewPasswordVisibilityClick,
                    isError = isNewPasswordError,
                    enabled = !isChanging,
                )

                // Repeat of the new password. Any check against the new password is left to the
                // state; here it only receives its own error flag.
                PasswordTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = newPasswordRepeat,
                    onValueChange = onNewPasswordRepeatChanged,
                    placeholder = stringResource(Res.string.auth_user_new_password_repeat_placeholder),
                    isPasswordVisible = isNewPasswordRepeatVisible,
                    onPasswordVisibilityClick = onNewPasswordRepeatVisibilityClick,
                    isError = isNewPasswordRepeatError,
                    enabled = !isChanging,
                )

                // Submit button, disabled while a change is in progress, so repeated taps cannot
                // start a second request.
                BaseButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isChanging,
                    backgroundColor = MaterialTheme.colorScheme.primary,
                    shape = MaterialTheme.shapes.large,
                    onClick = onChangePasswordClick,
                ) {
                    Text(
                        text = stringResource(Res.string.auth_user_change_password),
                        color = labelColor,
                        style = AppTypography.medium16,
                    )
                }
            }
        }
    }
}

/**
 * Modal that asks for a verification code, with actions to send it and to cancel. Sending and
 * verifying both count as busy, which locks the buttons and stops the dialog from being dismissed.
 */
@Composable
private fun VerificationCodeDialog(
    verificationCode: String,
    errorMessage: String?,
    isSending: Boolean,
    isVerifying: Boolean,
    onVerificationCodeChanged: (String) -> Unit,
    onSendVerificationCodeClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Busy if either request is in flight; for example, isSending = true and isVerifying = false
    // still gives isBusy = true.
    val isBusy = isSending || isVerifying
    // The send button's label is dimmed while busy, along with the disabled button.
    val labelColor = if (isBusy) {
        MaterialTheme.colorScheme.onSurfaceVariant
    } else {
        MaterialTheme.colorScheme.onPrimary
    }

    // The dismiss lambda is remembered with isBusy and onDismiss as keys, so it is rebuilt
    // whenever either changes. Without the keys it would keep the first isBusy value and could
    // allow or block dismissal at the wrong time.
    Dialog(
        onDismissRequest = remember(isBusy, onDismiss) {
            {
                // Back presses and outside taps are ignored while busy; otherwise they cancel the
                // same way the cancel button does.
                if (!isBusy) {
                    onDismiss()
                }
            }
        },
    ) {
        // Same 400dp cap, padding and shape as the temporary-password dialog.
        BaseBox(
            modifier = Modifier.widthIn(max = 400.dp).fillMaxWidth(),
            contentPadding = PaddingValues(24.dp),
            shape = MaterialTheme.shapes.extraLarge,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Centred title in bold 20.
                Text(
                    text = stringResource(Res.string.auth_user_verification_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = AppTypography.bold20,
                    textAlign = TextAlign.Center,
                )

                // In this dialog the description comes before any error, the reverse of the
                // temporary-password dialog.
                Text(
                    text = stringResource(Res.string.auth_user_verification_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                    style = AppTypography.normal14,
                    textAlign = TextAlign.Center,
                )

                // The error row appears only when a message is present.
                errorMessage?.let { message ->
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                    )
                }

                // The field's error state comes from whether a message exists. Input is locked
                // only while verifying, so the code can still be edited during sending, and a
                // number keyboard is requested.
                InputTextField(
                    value = verificationCode,
                    onValueChange = onVerificationCodeChanged,
                    placeholder = stringResource(Res.string.auth_user_verification_code_label),
                    isError = errorMessage != null,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isVerifying,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )

                // Disabled during both sending and verifying, so a second request cannot start
                // while one is running.
                BaseButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isBusy,
                    backgroundColor = MaterialTheme.colorScheme.primary,
                    shape = MaterialTheme.shapes.large,
                    onClick = onSendVerificationCodeClick,
                ) {
                    Text(
                        text = stringResource(Res.string.auth_user_send_code),
                        color = labelColor,
                        style = AppTypography.medium16,
                    )
                }

                // Cancel uses the same busy rule as outside dismissal, but calls onDismiss
                // directly because the button is already disabled while busy.
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isBusy,
                ) {
                    // Label text comes from the shared cancel string resource.
                    Text(text = stringResource(Res.string.common_cancel))
                }
            }
        }
    }
}
