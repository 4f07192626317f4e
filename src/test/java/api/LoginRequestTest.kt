/*
 * Sends a real login through the request chain to a StubServer that is started before each test
 * and stopped after it. The password is hashed with SM3 before ApiRequests builds the request,
 * whose sign map and body go to LoginModel unchanged. The server's user comes back in resultData.
 */
package api

import cn.hutool.crypto.SmUtil
import com.gallerel.daonerbao.model.login.LoginModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** The request chain: a login built by ApiRequests, sent by LoginModel through AppClient to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginRequestTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
    }

    @After
    fun stopServer() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun login(password: String): ReturnModel {
        val request = ApiRequests.buildLoginRequest("13800000000", SmUtil.sm3(password))
        // runBlocking waits for the suspending call, so the test reads its result on this thread.
        return runBlocking {
            LoginModel().login(request["sign"] as Map<String, String>, request["body"] as RequestBody)
        }
    }

    @Test
    fun loginAnswersTheUserWithAToken() {
        val user = login("abc12345").resultData as Map<*, *>
        assertEquals("13800000000", user["userPhone"])
        assertTrue((user["token"] as String).isNotEmpty())
    }

    @Test
    fun aWrongPasswordThrowsTheServersMessage() {
        // A refusal surfaces as a thrown exception carrying the server's message, not as a
        // ReturnModel.
        val error = assertThrows(Exception::class.java) { login("abc123456") }
        assertEquals("账号或密码错误", error.message)
    }
}
