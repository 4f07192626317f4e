/*
 * Exercises the bank card screens. It adds one's own card once real-name review has passed,
 * reading the card number from a picked album picture. It also runs the field checks for a card
 * held by someone else. Results are read from screen texts, toasts, the record list's bound rows
 * and its empty view. Every test starts with camera and storage permissions granted.
 */
package mine

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallerel.daonerbao.databinding.ItemBankAuthResultBinding
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.mine.BankAuthenOtherActivity
import com.gallerel.daonerbao.ui.activity.mine.BankAuthenResultActivity
import com.gallerel.daonerbao.ui.activity.mine.RealNameResultActivity
import home.HomeTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BankCardTest : MineTestBase() {

    @Before
    fun grantCameraAndStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun BankAuthenOtherActivity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    @Test
    fun ownCardIsAddedFromAnAlbumPictureAndListed() {
        applyRealName(reviewed = true)
        val result = launch(RealNameResultActivity::class.java) // stores the archive's name and ID
        // Waiting for the passed status lets the result screen store the name and ID before the
        // card screen reads them.
        waitUntil { result.text(R.id.tv_top_content) == "审核通过" }
        val screen = launch(BankAuthenOtherActivity::class.java)
        assertEquals("*伟", screen.text(R.id.tv_name))
        assertEquals("1101**********1237", screen.text(R.id.tv_id_code))
        // Prepared before the scan, so the photo option has a picture to return.
        albumReady()
        screen.tap(R.id.iv_scan)
        dialog(screen).tap(R.id.tv_photo)
        pickForResult(screen, albumPhoto("card.jpg"))
        // The number read from the picture is shown in groups of four digits.
        waitUntil { screen.text(R.id.et_bank_code) == "6222 0202 0000 1234 567" }

        screen.type(R.id.et_phont, phone)
        screen.tap(R.id.tv_sure)
        // A successful submit closes the screen and shows a toast.
        waitUntil { screen.isFinishing }
        assertEquals("认证成功", toast())

        val records = launch(BankAuthenResultActivity::class.java)
        val list = records.view<RecyclerView>(R.id.rcy)
        waitUntil { list.childCount == 1 }
        // Rows are data-bound, so their texts are read through the item binding.
        val row = DataBindingUtil.getBinding<ItemBankAuthResultBinding>(list.getChildAt(0))!!
        assertEquals("中国工商银行", row.tvBankName.text.toString())
        assertEquals("本人卡", row.btType.text.toString())

        server.stop() // the connection is lost: a pull lists nothing
        HomeTestSupport.pull(records.view(R.id.refresh))
        // The failed refresh shows the empty view and clears the earlier row.
        waitUntil { records.view<View>(R.id.empty_view).visibility == View.VISIBLE }
        waitUntil { list.childCount == 0 }
    }

    @Test
    fun ownAndOtherCardChecksStopTheSubmitWithTheirMessages() {
        val screen = launch(BankAuthenOtherActivity::class.java)
        fun submit(): String? { screen.tap(R.id.tv_sure); return toast() }
        // Choosing another person's card makes the name field visible.
        screen.view<View>(R.id.rb_other).performClick()
        assertEquals(View.VISIBLE, screen.view<View>(R.id.et_name).visibility)
        // Each submit adds one more valid field, so the next check in line fires.
        assertEquals("请输入账户姓名", submit())
        screen.type(R.id.et_name, "王芳")
        assertEquals("请输入持卡人身份证号码", submit())
        screen.type(R.id.et_id_code, "310101199205152345")
        assertEquals("请输入银行预留电话", submit())
        screen.type(R.id.et_phont, "1390000000")
        assertEquals("请输入正确的手机号", submit())
        screen.type(R.id.et_phont, "13900000001")
        assertEquals("请输入银行卡号", submit())
        // Eight digits are rejected as the wrong length, and the 19-digit number then passes.
        screen.type(R.id.et_bank_code, "62170000")
        assertEquals("银行卡长度有误，请重新输入", submit())
        screen.type(R.id.et_bank_code, "6217000010001234568")
        submit()
        waitUntil { toast() == "认证成功" }

        // No real-name review was applied in this test, so an own-card submit is refused.
        val own = launch(BankAuthenOtherActivity::class.java)
        own.type(R.id.et_phont, phone)
        own.type(R.id.et_bank_code, "6222020200001234567")
        own.tap(R.id.tv_sure)
        waitUntil { toast() == "请先完成实名认证" }
    }
}
