/*
 * Drives the login, register and reset-password screens by typing and tapping, then checks the
 * toast, the next activity and what MyApp.prefs holds. Register and reset read the SMS code the
 * test server issued, then log in with the new password. A repeat tap goes through tapAgain, since
 * the click guard drops a second tap within half a second.
 */
package account

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import api.PrefKeys
import com.gallerel.daonerbao.MainActivity
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.ChangePSActivity
import com.gallerel.daonerbao.ui.activity.LoginActivity
import com.gallerel.daonerbao.ui.activity.RegisterActivity
import mine.MineTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J3-J5: login, register and the forgotten password, on their screens against the server stand-in. */
class AccountTest : MineTestBase() {

    private fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** A tap after the click guard's half second, as a user taps again. */
    private fun Activity.tapAgain(id: Int) {
        // 600 ms of looper time passes, more than the guard's 500 ms, so the clock the guard reads
        // has moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        tap(id)
    }

    /**
     * Takes the next started activity off the shadow's list, so each started screen is seen once;
     * the result is null when none is left.
     */
    private fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    private fun loginScreen(): LoginActivity {
        // Clearing prefs keeps a login stored by an earlier test out of this one.
        MyApp.prefs().clearAll()
        return launch(LoginActivity::class.java)
    }

    @Test
    fun loginStoresTheLoginAndOpensMain() {
        val login = loginScreen()
        login.type(R.id.et_phone, phone)
        login.type(R.id.et_ps, "abc12345")
        login.tap(R.id.view_rule)
        login.tap(R.id.tv_login)
        var next: String? = null
        // The name is captured inside the wait, because reading it consumes it.
        waitUntil { started(login)?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next)
        assertTrue(MyApp.prefs().decodeString(PrefKeys.tokenKey()).orEmpty().isNotEmpty())
        assertTrue(MyApp.prefs().decodeLong(PrefKeys.userIdKey(), 0L) > 0)
    }

    @Test
    fun loginChecksInOrderThenShowsTheServersError() {
        val login = loginScreen()
        fun tapLogin(): String? { login.tapAgain(R.id.tv_login); return toast() }
        // Each tap shows the first failing check, in field order: no phone, then a ten-digit
        // phone, then no password.
        assertEquals("请输入手机号", tapLogin())
        login.type(R.id.et_phone, "1380000000")
        assertEquals("请输入正确格式的手机号", tapLogin())
        login.type(R.id.et_phone, phone)
        assertEquals("请输入登录密码", tapLogin())
        login.type(R.id.et_ps, "wrong1234")
        login.tapAgain(R.id.tv_login)
        // A wrong password reaches a dialog whose OK sends the request. The server's refusal comes
        // back as a toast, and no screen opens.
        dialog(login).tap(R.id.bt_ok)
        waitUntil { toast() == "账号或密码错误" }
        assertEquals(null, started(login))
        login.recreate() // the phone is turned: the screen is made again over its view model
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registerWithTheIssuedCodeStoresTheLoginAndOpensMain() {
        MyApp.prefs().clearAll()
        val newPhone = "13900000001"
        val register = launch(RegisterActivity::class.java)
        register.type(R.id.et_phone, newPhone)
        register.tap(R.id.tv_send_code)
        waitUntil { toast() == "发送成功，请注意查收" }
        register.type(R.id.et_code, server.smsCode(newPhone)!!)
        register.type(R.id.et_ps, "abcdefgh")
        register.tap(R.id.view_rule)
        register.tap(R.id.tv_login)
        // A letters-only password is refused, and the retry uses tapAgain so the guard does not
        // drop it.
        waitUntil { toast() == "密码必须包含数字和字母" }
        register.type(R.id.et_ps, "new12345")
        register.tapAgain(R.id.tv_login)
        waitUntil { toast() == "注册成功" }
        assertTrue(MyApp.prefs().decodeString(PrefKeys.tokenKey()).orEmpty().isNotEmpty())
        assertTrue(logIn(newPhone, "new12345"))
    }

    @Test
    fun forgottenPasswordIsResetWithTheIssuedCode() {
        val reset = launch(ChangePSActivity::class.java)
        reset.type(R.id.et_phone, phone)
        reset.tap(R.id.tv_send_code)
        waitUntil { toast() == "发送成功，请注意查收" }
        reset.type(R.id.et_code, server.smsCode(phone)!!)
        reset.type(R.id.et_ps, "abc1234")
        reset.tap(R.id.tv_login)
        // The toast is there with no wait, so the length is checked on the tap itself, before any
        // request.
        assertEquals("密码长度为8-12位", toast())
        reset.type(R.id.et_ps, "xyz98765")
        reset.tapAgain(R.id.tv_login)
        waitUntil { reset.isFinishing }
        assertTrue(logIn(phone, "xyz98765"))
    }
}
