package com.example.rensarel.core.network.actions

/**
 * Statuses treated as not completed, comma-joined into a single filter value.
 */
private const val NotCompletedStatusFilter = "CREATED,WAITING_CONFIRMATION"
