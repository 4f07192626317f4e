package mine

import android.view.View
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.mine.BankAuthenActivity
import com.gallerel.daonerbao.ui.activity.mine.PhoneShowActivity
import com.gallerel.daonerbao.ui.activity.mine.RealNameShowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ShowTest : MineTestBase() {

    @Test
    fun phoneAndRealNameInfoAreShownWithTheCardRow() {
        assertEquals("138****0000", launch(PhoneShowActivity::class.java).text(R.id.tv_phone))

        applyRealName()
        val info = launch(RealNameShowActivity::class.java)
        waitUntil { info.text(R.id.tv_person_name) == "*伟" }
        assertEquals("1101**********1237", info.text(R.id.tv_id_code))
        assertEquals("138****0000", info.text(R.id.tv_phone))
        assertEquals(View.VISIBLE, info.view<View>(R.id.tv_card_un).visibility)
        info.tap(R.id.bg_card)
        assertEquals(BankAuthenActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }
}
