/*
 * Declares an empty settings model class that holds no properties or state.
 */
package com.example.rensarel.ui.model

class ActionSystemSettingsUiModel
