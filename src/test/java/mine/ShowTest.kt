/*
 * Checks the masked display of the phone and the real-name details and the screens their buttons
 * open. The real-name page needs an application on the server, so applyRealName runs first.
 */
package mine

import android.view.View
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.mine.BankAuthenActivity
import com.gallerel.daonerbao.ui.activity.mine.ChangePhoneAct
import com.gallerel.daonerbao.ui.activity.mine.PhoneShowActivity
import com.gallerel.daonerbao.ui.activity.mine.RealNameShowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ShowTest : MineTestBase() {

    @Test
    fun phoneAndRealNameInfoAreShownWithTheCardRow() {
        val phoneShow = launch(PhoneShowActivity::class.java)
        // 13800000000 is shown with its first three and last four digits, the four in between
        // masked.
        assertEquals("138****0000", phoneShow.text(R.id.tv_phone))
        phoneShow.tap(R.id.btChange)
        assertEquals(ChangePhoneAct::class.java.name, shadowOf(phoneShow).nextStartedActivity.component!!.className)

        applyRealName()
        val info = launch(RealNameShowActivity::class.java)
        // 张伟 is shown as "*伟": every character but the last is masked.
        waitUntil { info.text(R.id.tv_person_name) == "*伟" }
        // The 18-character ID keeps its first four and last four characters, with the ten in
        // between masked.
        assertEquals("1101**********1237", info.text(R.id.tv_id_code))
        assertEquals("138****0000", info.text(R.id.tv_phone))
        assertEquals(View.VISIBLE, info.view<View>(R.id.tv_card_un).visibility)
        info.tap(R.id.bg_card)
        // Tapping the card row opens BankAuthenActivity.
        assertEquals(BankAuthenActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }
}
