package com.example.rensarel.feature.inventory.accountingObjectRecord

import kotlin.jvm.functions.Function1

// Default content type for list items: none
internal object NoContentType : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument, so every item gets the same null.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
