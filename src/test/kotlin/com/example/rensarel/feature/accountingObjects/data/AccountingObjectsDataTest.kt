/*
 * Runs the accounting objects interactor as accountingObjectsDataModule builds it, in an isolated
 * Koin with a real HTTP client aimed at a JDK HttpServer on 127.0.0.1. The server logs each
 * request line and answers from a path-keyed table that each test fills beforehand. Both DAOs are
 * one in-memory object. Tests check the query strings sent, how replies map to result types and
 * statuses, and how server and local images are merged, uploaded and deleted.
 */
package com.example.rensarel.feature.accountingObjects.data

import android.app.Application
import com.example.rensarel.core.network.AuthServerRedirectEventBus
import com.example.rensarel.core.network.NetworkSettings
import com.example.rensarel.core.network.accountingObject.AccountingObjectControllerApi
import com.example.rensarel.core.network.accountingObject.AccountingObjectFileControllerApi
import com.example.rensarel.core.network.balanceUnit.BalanceUnitControllerApi
import com.example.rensarel.core.network.createHttpClient
import com.example.rensarel.core.network.employee.EmployeeControllerApi
import com.example.rensarel.core.network.equipmentTypes.EquipmentTypesControllerApi
import com.example.rensarel.core.network.location.LocationControllerApi
import com.example.rensarel.core.network.plant.PlantControllerApi
import com.example.rensarel.core.network.structuralUnit.StructuralUnitControllerApi
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectImage
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectStatus
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterSelection
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterType
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.domain.DeleteAccountingObjectImageResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsFilterItemsResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsResult
import com.example.rensarel.feature.accountingObjects.domain.UploadAccountingObjectImageResult
import com.example.rensarel.feature.authServer.domain.AuthProtocol
import com.example.rensarel.feature.authServer.domain.AuthServerConfig
import com.example.rensarel.feature.authServer.domain.AuthServerRepository
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

/** The data layer as accountingObjectsDataModule joins it, against a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
class AccountingObjectsDataTest {
    /**
     * Each entry is "METHOD path?rawQuery"; a request without a query gives the text "null" there,
     * through string interpolation.
     */
    private val requests = mutableListOf<String>()
    /**
     * Keyed by exact path, so "/o2" needs its own entry. Any path not listed gets 200 with an
     * empty JSON object.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    /**
     * Port 0 lets the system choose a free port, which getConfig later reads back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val uri = exchange.requestURI
            requests += "${exchange.requestMethod} ${uri.path}?${uri.rawQuery}"
            val (status, body) = answers[uri.path] ?: (200 to "{}")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The exact body length is sent, so the reply is fixed-length rather than chunked.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A fresh instance per test. The HTTP client reads it, and setBaseUrl below writes into it, so
     * a call there redirects the client.
     */
    private val networkSettings = NetworkSettings()
    /**
     * One object serves both DAO interfaces. save deletes any image with the same id first, so an
     * id is never held twice; the identification methods store nothing.
     */
    private val localDao = object : AccountingObjectImageDao, IdentificationAccountingObjectDao {
        val images = mutableListOf<AccountingObjectImage>()
        override fun getImages(accountingObjectId: String) = images.filter { it.accountingObjectId == accountingObjectId }
        override fun save(image: AccountingObjectImage) { delete(image.id); images += image }
        override fun delete(id: String) { images.removeAll { it.id == id } }
        override fun getAll() = emptyList<AccountingObject>()
        override fun replaceAll(accountingObjects: List<AccountingObject>) = Unit
        override fun clear() = Unit
    }
    /**
     * koinApplication, unlike a global start, leaves the process-wide Koin untouched; it is closed
     * in tearDown.
     */
    private val koinApplication = koinApplication {
        androidContext(context)
        // The module under test, plus one that supplies every dependency it resolves.
        modules(accountingObjectsDataModule, module {
            single { createHttpClient(networkSettings, AuthServerRedirectEventBus()) }
            single { AccountingObjectControllerApi(get()) }
            single { AccountingObjectFileControllerApi(get()) }
            single { BalanceUnitControllerApi(get()) }
            single { StructuralUnitControllerApi(get()) }
            single { PlantControllerApi(get()) }
            single { LocationControllerApi(get()) }
            single { EmployeeControllerApi(get()) }
            single { EquipmentTypesControllerApi(get()) }
            // AndroidSqliteDriver's androidx.sqlite is not on the class path: the DAOs are kept in memory.
            single<AccountingObjectImageDao> { localDao }
            single<IdentificationAccountingObjectDao> { localDao }
            single<AuthServerRepository> {
                object : AuthServerRepository {
                    override fun setBaseUrl(config: AuthServerConfig) { networkSettings.baseUrl = config.baseUrl }
                    /**
                     * Throws IllegalStateException if anything calls it, so the tests fail rather
                     * than reach an Active Directory check.
                     */
                    override suspend fun fetchActiveDirectoryUse() = error("not used")
                    override suspend fun saveConfig(config: AuthServerConfig) = Unit
                    /**
                     * Points at the local server's port, over plain HTTP.
                     */
                    override suspend fun getConfig() = AuthServerConfig(AuthProtocol.Http, "127.0.0.1", server.address.port)
                    override suspend fun clearConfigExceptHostPort() = Unit
                }
            }
        })
    }
    /**
     * Resolved when the test instance is built, which JUnit does once per test, so each test gets
     * its own graph and server.
     */
    private val interactor = koinApplication.koin.get<AccountingObjectsInteractor>()

    @After
    fun tearDown() {
        koinApplication.close() // the module's singles outlive one Koin otherwise
        // Stops at once, with no grace period for open exchanges.
        server.stop(0)
    }

    @Test
    fun listSendsFilterSelectionUnderTheApiKeysAndReadsStatusAndErrors() = runBlocking {
        // The status id and factory number come padded with spaces. The test expects them trimmed:
        // the status maps to REPAIR and the first brief-info row reads F1.
        answers["/api/catalogs/accounting-objects"] = 200 to
            """{"list":[{"id":"o1","deleted":false,"accountingObjectStatusId":" repair ","factoryNumber":" F1 "}],"total":1}"""
        // Eight filter values, each of which must reach the query under its API key.
        val filters = AccountingObjectsFilterSelection("b1", "d1", "p1", "l1", "m1", "e1", "GIVEN", "t1")
        val page = (interactor.getAccountingObjects(page = 0, size = 10, filters = filters) as GetAccountingObjectsResult.Success).page
        assertEquals(AccountingObjectStatus.REPAIR, page.items.single().accountingObjectStatus)
        assertEquals("F1", page.items.single().briefInfoRows.first().value)
        val query = requests.last()
        // The department goes under structuralUnit with an encoded prefix before its id. Every
        // other value is sent as is.
        listOf("balanceUnit=b1", "structuralUnit=%3Cd1", "plant=p1", "location=l1", "mol=m1", "exploiting=e1",
            "accountingObjectStatus=GIVEN", "type=t1").forEach { assertTrue(query, it in query) }

        // A status of the list's own (picker mode) replaces the chosen status filter.
        interactor.getAccountingObjects(0, 10, accountingObjectStatus = AccountingObjectStatus.AVAILABLE,
            excludeAccountingObjectStatus = true, filters = filters)
        // The excluded status is sent as %21 (a percent-encoded "!") before AVAILABLE, and the
        // GIVEN from the filters is dropped.
        assertTrue(requests.last().contains("accountingObjectStatus=%21AVAILABLE"))
        assertFalse(requests.last().contains("GIVEN"))

        // A 400 reply with a message gives a BusinessError carrying the server's text.
        answers["/api/catalogs/accounting-objects"] = 400 to """{"errorCode":"E","message":"Нет доступа"}"""
        assertEquals("Нет доступа", (interactor.getAccountingObjects(0, 10) as GetAccountingObjectsResult.BusinessError).message)
        // An empty object as the detail reply is read as a missing object.
        answers["/api/catalogs/accounting-objects/o2"] = 200 to "{}"
        assertEquals("Имущество не найдено", (interactor.getAccountingObject("o2") as GetAccountingObjectResult.BusinessError).message)
    }

    @Test
    fun departmentTreeAsksRootsWithoutParentThenChildrenByParent() = runBlocking {
        // One live unit that has children, and one deleted unit, which must be left out of the
        // page.
        answers["/api/catalogs/structural-units"] = 200 to
            """{"list":[{"id":"d1","deleted":false,"name":"Склад","hasChildren":true},{"id":"d0","deleted":true}]}"""
        val roots = interactor.getAccountingObjectsFilterItems(AccountingObjectsFilterType.DEPARTMENT, 0, 20)
        assertEquals(listOf("d1"), (roots as GetAccountingObjectsFilterItemsResult.Success).page.items.map { it.id })
        assertTrue(roots.page.items.single().hasChildren)
        // The roots request sends parent as %00 and no balanceUnit. A later call with a parentId
        // sends that id instead.
        assertTrue(requests.last(), "parent=%00" in requests.last() && "balanceUnit" !in requests.last())
        interactor.getAccountingObjectsFilterItems(AccountingObjectsFilterType.DEPARTMENT, 0, 20, parentId = "d1")
        assertTrue(requests.last(), "parent=d1" in requests.last())
    }

    @Test
    fun imagesAreUploadedRenamedMergedWithLocalOnesAndDeleted() = runBlocking {
        File(context.filesDir, "photo.jpg").writeBytes(byteArrayOf(1, 2, 3))
        // The server answers the upload with a new id, and the local file is expected to be
        // renamed to it.
        answers["/api/files/accounting-objects/o1/upload"] = 200 to """{"id":"s1.jpg"}"""
        val uploaded = (interactor.uploadAccountingObjectImage("o1", "photo.jpg") as UploadAccountingObjectImageResult.Success).image
        assertEquals("s1.jpg", uploaded.fileName)
        assertTrue(File(context.filesDir, "s1.jpg").exists())
        // An image held only locally, never uploaded.
        interactor.saveAccountingObjectImage(AccountingObjectImage(id = "local.jpg", accountingObjectId = "o1"))

        // The expected order puts the main image first, then the other server images in reply
        // order, then local-only ones. The deleted entry is dropped, and s1.jpg, held both on the
        // server and locally, appears once.
        answers["/api/files/accounting-objects/o1/metadata"] = 200 to
            """[{"id":"s0.jpg"},{"id":"s1.jpg"},{"id":"main.jpg","mainImage":true},{"id":"gone.jpg","deleted":true}]"""
        assertEquals(listOf("main.jpg", "s0.jpg", "s1.jpg", "local.jpg"), interactor.getAccountingObjectImages("o1").map { it.id })
        // When the server fails, only the locally stored images are returned: the upload and the
        // local one.
        answers["/api/files/accounting-objects/o1/metadata"] = 500 to "oops"
        assertEquals(listOf("s1.jpg", "local.jpg"), interactor.getAccountingObjectImages("o1").map { it.id })

        // The delete goes to the object's path plus the file name, and it removes both the local
        // file and the stored record.
        assertEquals(DeleteAccountingObjectImageResult.Success, interactor.deleteAccountingObjectImage(uploaded))
        assertEquals("DELETE /api/files/accounting-objects/o1/s1.jpg?null", requests.last())
        assertFalse(File(context.filesDir, "s1.jpg").exists())
        assertEquals(listOf("local.jpg"), interactor.getAccountingObjectImages("o1").map { it.id })
    }
}
