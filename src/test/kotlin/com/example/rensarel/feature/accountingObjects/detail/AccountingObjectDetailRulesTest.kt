/*
 * Runs one scripted session of AccountingObjectDetailComponent on Robolectric's main looper
 * against an in-memory repository. It checks that the object loads once and that comment edits are
 * saved only after a quiet spell, and only when they differ from the saved text. It also checks
 * that a refused repair toggle rolls back with the refusal message, and that scanned barcodes are
 * trimmed while blank ones are ignored. Each overridden repository call appends to calls, whose
 * final order is the closing assertion. advance moves virtual time; settle polls with short real
 * sleeps.
 */
package com.example.rensarel.feature.accountingObjects.detail

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsRepository
import com.example.rensarel.feature.accountingObjects.domain.ChangeAccountingObjectLocalFieldResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectResult
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AccountingObjectDetailRulesTest {
    /**
     * Synchronized because the repository may append from whatever thread runs the component's
     * coroutines while the test thread reads the list.
     */
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Every call on this proxy throws "unexpected <method>", so any repository member not
     * overridden below fails the test when the component uses it.
     */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountingObjectsRepository::class.java)) { _, m, _ ->
        error("unexpected ${m.name}")
    } as AccountingObjectsRepository
    private val repository = object : AccountingObjectsRepository by unused {
        // The returned comment "abc" is the saved text that the comment steps below type back to.
        override suspend fun getAccountingObject(id: String, extend: Boolean) =
            GetAccountingObjectResult.Success(AccountingObject(id, comment = "abc", requiresRepair = false)).also { calls += "load" }
        override suspend fun getAccountingObjectImages(accountingObjectId: String) = emptyList<Nothing>()
        override suspend fun changeComment(id: String, comment: String) = ok("comment $comment")
        override suspend fun changeBarcode(id: String, barcode: String) = ok("barcode $barcode")
        // The repair change is always refused, which is what makes the component roll the flag
        // back.
        override suspend fun changeRequiresRepair(id: String) =
            ChangeAccountingObjectLocalFieldResult.BusinessError("refused").also { calls += "repair" }
    }

    /**
     * Records the description in calls and answers Success, so a save shows up as e.g. "comment
     * xy".
     */
    private fun ok(call: String) = ChangeAccountingObjectLocalFieldResult.Success.also { calls += call }

    @Test
    fun loadOnceDebouncedCommentRolledBackFlagAndTrimmedBarcode() {
        val component = AccountingObjectDetailComponent(
            DefaultComponentContext(LifecycleRegistry()), AccountingObjectsInteractor(repository), "t", "o1", onOutput = {},
        )
        // The closing list holds one "load", so construction plus this retry must lead to a single
        // getAccountingObject call.
        component.onRetryClick()
        settle { component.model.value.accountingObject != null }

        // Typed back to the saved text: nothing is sent; only the text left 800 ms is saved.
        component.onCommentChange("abcd")
        component.onCommentChange("abc")
        // After "abcd" then "abc", a full second passes and no "comment abc" or "comment abcd" is
        // ever recorded.
        advance(1000)
        component.onCommentChange("x")
        // "x" is replaced 500 ms later by "xy", so only "comment xy" reaches the repository and
        // "comment x" never appears.
        advance(500)
        component.onCommentChange("xy")
        advance(800)
        settle { "comment xy" in calls }

        component.onRepairClick()
        // The flag turns true before the refusal arrives; once the error shows, it must be back to
        // false with the message "refused".
        assertEquals(true, component.model.value.requiresRepair)
        settle { component.model.value.statusChangeErrorMessage != null }
        assertEquals(false to "refused", component.model.value.let { it.requiresRepair to it.statusChangeErrorMessage })

        // A blank scan leaves no pending barcode; " 123 " is confirmed and sent as "123".
        component.onBarcodeScanned("  ")
        assertEquals(null, component.model.value.scannedBarcode)
        component.onBarcodeScanned(" 123 ")
        component.onConfirmScannedBarcodeClick()
        settle { "barcode 123" in calls }
        assertEquals(listOf("load", "comment xy", "repair", "barcode 123"), calls)
    }

    /**
     * idleFor moves the main looper's clock forward and runs tasks that fall due, so delayed saves
     * fire without real waiting.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Up to 300 rounds of idling the looper, checking and sleeping 10 ms, about three seconds,
     * before failing; the real sleep lets work on other threads finish and post back.
     */
    private fun settle(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
