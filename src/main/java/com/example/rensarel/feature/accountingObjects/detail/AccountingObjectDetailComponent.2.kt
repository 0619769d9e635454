package com.example.rensarel.feature.accountingObjects.detail

/**
 * Milliseconds; 800 means a 0.8-second wait on comment changes.
 */
private const val CommentChangeDebounceMs = 800L
