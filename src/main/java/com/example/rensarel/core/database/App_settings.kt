package com.example.rensarel.core.database

/**
 * локальные настройки приложения (ключ - значение)
 */
data class App_settings(
  val key: String,
  val value_: String,
)
