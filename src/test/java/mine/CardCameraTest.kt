/*
 * Follows the bank screen's scan through its camera option. The screen asks IDCardActivity for a
 * result, passing a card type extra. The camera screen shows the bank card mask and closes on its
 * button. A shot handed back as a result fills the card number field.
 */
package mine

import android.Manifest
import android.content.Intent
import android.widget.ImageView
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.mine.BankAuthenActivity
import com.gallerel.daonerbao.ui.activity.mine.IDCardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CardCameraTest : MineTestBase() {

    @Test
    fun cardCameraOpensForTheCardAndItsPhotoIsReadBack() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val bank = launch(BankAuthenActivity::class.java)
        bank.tap(R.id.iv_scan)
        dialog(bank).tap(R.id.tv_camera)
        // Started for a result, so its intent is the one receiveResult below must match.
        val open = shadowOf(bank).nextStartedActivityForResult
        assertEquals(IDCardActivity::class.java.name, open.intent.component!!.className)
        assertEquals(3, open.intent.getIntExtra("com.gallerel.daonerbao.CardType", 0))

        val camera = launch(IDCardActivity::class.java, open.intent)
        // Launched with that same intent, so the mask checked here is the one for its card type.
        assertEquals(R.drawable.camera_bank,
            shadowOf(camera.view<ImageView>(R.id.iv_card_mask).drawable).createdFromResId)
        camera.tap(R.id.btn_close)
        assertEquals(true, camera.isFinishing)

        // What the camera hands back after a shot: the cropped, compressed photo under result code 200.
        val shot = Intent().putExtra("image_path", albumPhoto("shot.jpg").path)
        shadowOf(bank).receiveResult(open.intent, 200, shot)
        // The photo path from the result is read back into the formatted card number.
        waitUntil { bank.text(R.id.et_bank_code) == "6222 0202 0000 1234 567" }
    }
}
