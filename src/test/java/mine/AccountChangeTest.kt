/*
 * Works the password and phone change screens through MineTestBase helpers. Fields are filled with
 * the type extension and buttons are tapped. The outcome is read from toasts, the next started
 * activity, stored preferences and a fresh login. The check tests leave exactly one rule broken
 * per attempt, so each message is tied to that one rule.
 */
package mine

import android.view.View
import android.widget.EditText
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.mine.ChangePSMineAct
import com.gallerel.daonerbao.ui.activity.mine.ChangePhoneAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountChangeTest : MineTestBase() {

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun passwordIsChangedAndTheNextLoginUsesIt() {
        // abc12345 is the account's password going in, as the later logins confirm.
        val screen = top(launch(ChangePSMineAct::class.java))
        screen.type(R.id.et_id_no, "abc12345")
        screen.type(R.id.etPsNew, "newpass99")
        screen.type(R.id.etPsAgain, "newpass99")
        screen.tap(R.id.tv_change)
        waitUntil { toast() == "修改成功" }
        // A successful change sends the user back to the login screen.
        assertEquals("com.gallerel.daonerbao.ui.activity.LoginActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("", MyApp.prefs().getString(PrefKeys.password)) // no password kept in plain text
        // The old password no longer logs in, and the new one does.
        assertFalse(logIn(phone, "abc12345"))
        assertTrue(logIn(phone, "newpass99"))
    }

    @Test
    fun passwordChecksStopTheChangeWithTheirMessages() {
        val screen = top(launch(ChangePSMineAct::class.java))
        // Types all three fields before each tap, so a value from the previous attempt never
        // carries into the next.
        fun attempt(old: String, new: String, again: String): String? {
            screen.type(R.id.et_id_no, old); screen.type(R.id.etPsNew, new); screen.type(R.id.etPsAgain, again)
            screen.tap(R.id.tv_change)
            return toast()
        }
        // The cases follow the order in which the checks fire. First come the empty fields, then a
        // five-character password, one with Han characters, one of letters only, and last two
        // passwords that differ.
        assertEquals("请输入旧的登录密码", attempt("", "newpass99", "newpass99"))
        assertEquals("请输入新的登录密码", attempt("abc12345", "", "newpass99"))
        assertEquals("请再次输入新的登录密码", attempt("abc12345", "newpass99", ""))
        assertEquals("密码长度为8-12位", attempt("abc12345", "new99", "new99"))
        assertEquals("密码不能包含中文", attempt("abc12345", "新密码newpass9", "新密码newpass9"))
        assertEquals("密码必须包含数字和字母", attempt("abc12345", "newpassword", "newpassword"))
        assertEquals("新密码不一致", attempt("abc12345", "newpass99", "newpass98"))
    }

    @Test
    fun phoneIsChangedInTwoStepsAndStored() {
        val activity = launch(ChangePhoneAct::class.java)
        val one = top(activity)
        // Tapping next before any code is entered stops at the empty code field.
        one.tap(R.id.btNext)
        assertEquals("请输入验证码", toast())
        one.tap(R.id.tv_send_code)
        // The code is read from the server's record for this number, so it matches what was
        // issued.
        waitUntil { server.smsCode(phone) != null }
        one.type(R.id.et_code, server.smsCode(phone)!!)
        one.tap(R.id.btNext)
        // Re-read after the step switch, because the first step's view has no btChange.
        waitUntil { top(activity).findViewById<View>(R.id.btChange) != null }

        val two = top(activity)
        val newPhone = "13900000009"
        two.type(R.id.etPhone, newPhone)
        two.tap(R.id.tv_send_code)
        // The code for step two goes to the new number, not the old one.
        waitUntil { server.smsCode(newPhone) != null }
        two.type(R.id.et_code, server.smsCode(newPhone)!!)
        two.tap(R.id.btChange)
        waitUntil { toast() == "修改成功" }
        assertEquals(newPhone, MyApp.prefs().getString(PrefKeys.phoneKey()))
        // The stored phone is updated, and the new number logs in with the unchanged password.
        assertTrue(logIn(newPhone, "abc12345"))
    }

    @Test
    fun newPhoneChecksStopTheChangeWithTheirMessages() {
        val activity = launch(ChangePhoneAct::class.java)
        val one = top(activity)
        one.tap(R.id.tv_send_code)
        waitUntil { server.smsCode(phone) != null }
        one.type(R.id.et_code, server.smsCode(phone)!!)
        one.tap(R.id.btNext)
        waitUntil { top(activity).findViewById<View>(R.id.btChange) != null }
        val two = top(activity)
        two.tap(R.id.btChange)
        assertEquals("请输入新的手机号", toast())
        // Ten digits fail the format check. The eleven-digit number below passes it and stops at
        // the missing code.
        two.type(R.id.etPhone, "1390000000")
        two.tap(R.id.btChange)
        assertEquals("请输入正确的手机号", toast())
        two.type(R.id.etPhone, "13900000009")
        two.tap(R.id.btChange)
        assertEquals("请输入验证码", toast())
    }
}
