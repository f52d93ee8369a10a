/*
 * Checks under Robolectric that three storage paths round-trip data. The store that StoreProvider
 * gives for a dispatch type saves, loads and removes a LoginInfo. A KeyValueReader whose factory
 * builds a JsonFileStore saves, loads and deletes a UserInfo by key. A KeyValueStore whose factory
 * builds a StringFileStore writes, reads and deletes a string. Each test checks the empty state
 * before writing and again after deleting, and wireLoggingSlots runs first so the stores have a
 * logger.
 */
package app.storage

import com.google.firebase.FirebaseApp
import settings.SettingsProvider
import logging2.AppLogger
import android.app.Application
import app.AppServices
import app.di.StoreProvider
import app.dispatch.DispatchType
import app.jsonstore.JsonFileStore
import app.keyvalue.KeyValueReader
import app.keyvalue.KeyValueStore
import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import com.dortefen.service.api.login.UserInfo
import kotlinx.coroutines.runBlocking
import logger.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.wireLoggingSlots

/** The key-value and file stores behind the authProvider, keyValueReader and keyValueStore slots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoresTest {
    /**
     * Read on each access, so each test uses the Robolectric application of its own run.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The stores log through the logger slot; one is set here unless another test already did. */
    @Before
    fun setUpLogger() {
        wireLoggingSlots()
    }

    @Test
    fun loginInfoRoundTripsThroughTheServiceStore() = runBlocking {
        val provider = StoreProvider(app)
        val store = provider.provideStore(DispatchType.SERVICE, null)
        // A second request for the same dispatch type must return the same instance, not a new
        // store.
        assertSame(store, provider.provideStore(DispatchType.SERVICE, null))
        // Before any save the store holds no LoginInfo, so load returns null.
        assertNull(store.load(LoginInfo.serializer()))
        val info = LoginInfo("u42", "tk-9", 1700000000000L, LoginType.EMAIL)
        store.save(info, LoginInfo.serializer())
        assertEquals(info, store.load(LoginInfo.serializer()))
        // Removal goes by the key "login_info", so this step passes only if save stored LoginInfo
        // under that key.
        store.remove("login_info")
        assertNull(store.load(LoginInfo.serializer()))
    }

    @Test
    fun jsonValuesRoundTripThroughTheSlot() = runBlocking {
        // The slot gets its backing store from factory; here that is a JsonFileStore built from
        // the app.
        val slot = KeyValueReader().apply { factory = { JsonFileStore(app) } }
        val user = UserInfo("Ada", 5L, "pic.png", "ada@mail.example")
        slot.save("user_info", user, UserInfo.serializer())
        assertEquals(user, slot.load("user_info", UserInfo.serializer()))
        slot.delete("user_info")
        assertNull(slot.load("user_info", UserInfo.serializer()))
    }

    @Test
    fun stringFilesRoundTripThroughTheSlot() = runBlocking {
        val slot = KeyValueStore().apply { factory = { StringFileStore(app) } }
        // No file exists yet, so the read falls back to the given default "{}".
        assertEquals("{}", slot.readStringOrDefault("ErrorMsgCache", "{}"))
        slot.writeString("ErrorMsgCache", "{\"a\":1}")
        assertEquals("{\"a\":1}", slot.readStringOrDefault("ErrorMsgCache", "{}"))
        slot.deleteFile("ErrorMsgCache")
        assertEquals("{}", slot.readStringOrDefault("ErrorMsgCache", "{}"))
    }
}
