/*
 * Holds a property reference to the DTO's deleted flag.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.settings.ActionSystemSettingsDto

private val ActualSettingsDeletedProperty =
    ActionSystemSettingsDto::deleted
