/*
 * Walks the real-name flow: ID photos picked from the album fill in the form, the face check leads
 * to the result screen, and the review moves it from pending to approved. Other tests cover a
 * large photo being compressed and its copy deleted, a rejected application sending the user back
 * to the form, and the face-check failure count deciding between a retry and a submission. Photo
 * picks go through the photo dialog's album entry, and face checks through an AlertDialog answered
 * with its buttons.
 */
package mine

import android.Manifest
import android.content.DialogInterface
import android.view.View
import api.PrefKeys
import app.bluetooth.ImageCache
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.mine.RealNameOneActivity
import com.gallerel.daonerbao.ui.activity.mine.RealNameResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class RealNameTest : MineTestBase() {

    /**
     * Runs after the base class has logged in, so the photo dialog opens without asking for
     * permissions.
     */
    @Before
    fun grantCameraAndStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Picks a photo for [button] through the photo dialog's album entry. */
    private fun albumPhotoFor(screen: RealNameOneActivity, button: Int, forResult: Boolean, width: Int = 64) {
        // Clears the album's double-tap guard first, because each test picks several photos in
        // quick succession.
        albumReady()
        screen.tap(button)
        dialog(screen).tap(R.id.tv_photo)
        // forResult chooses how the photo returns: as an activity result to the screen, or through
        // the selector's listener.
        if (forResult) pickForResult(screen, albumPhoto("album.jpg", width)) else pickForListener(albumPhoto("album.jpg", width))
    }

    /** The face-verify dialog of the SDK stand-in, answered by the person. */
    private fun face(button: Int) {
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // BUTTON_POSITIVE passes the check; BUTTON_NEGATIVE cancels it, which the retry test
        // expects to produce the toast "刷脸失败!用户取消".
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
    }

    @Test
    fun realNameWithAlbumPicturesAndTheFaceCheckReachesTheResult() {
        val screen = launch(RealNameOneActivity::class.java)
        // The front side fills the ID number and the name from the recognised photo.
        albumPhotoFor(screen, R.id.btFront, true)
        waitUntil { screen.text(R.id.tv_id_no) == "110101199001011237" }
        assertEquals("张伟", screen.text(R.id.et_name))
        albumPhotoFor(screen, R.id.bt_other, true)
        // The validity dates are shown as "2020.01.01-2040.01.01", the same dates applyRealName
        // sends as "20200101" and "20400101".
        waitUntil { screen.text(R.id.tv_id_time) == "2020.01.01-2040.01.01" }
        albumPhotoFor(screen, R.id.bt_person, false)
        // Waits for the loading dialog of the hand-held photo's upload to close before continuing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }

        screen.tap(R.id.tv_next)
        face(DialogInterface.BUTTON_POSITIVE)
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The result screen is started from the intent the form recorded.
        val result = launch(RealNameResultActivity::class.java, shadowOf(screen).nextStartedActivity)
        waitUntil { result.text(R.id.tv_top_content) == "审核中" }

        // After 3.1 s of real time, tapping bt_one asks again and the status reads approved.
        Thread.sleep(3_100)
        result.tap(R.id.bt_one)
        waitUntil { result.text(R.id.tv_top_content) == "审核通过" }
        assertEquals("前往首页", result.text(R.id.bt_one))
    }

    @Test
    fun aLargeIdPhotoIsCompressedAndItsCopyDeleted() {
        val screen = launch(RealNameOneActivity::class.java)
        // A width of 400 gives a noise JPEG large enough to go through compression.
        albumPhotoFor(screen, R.id.btFront, true, width = 400)
        waitUntil { screen.text(R.id.tv_id_no) == "110101199001011237" }
        // The compressed copy at ImageCache.imageFile is gone once the ID number has appeared.
        assertFalse(ImageCache.imageFile.exists())
    }

    @Test
    fun aRejectedApplicationShowsWhyAndLeadsBackToTheForm() {
        // The hand-held path names no uploaded file, and reviewed lets the review run, so the
        // application comes back rejected.
        applyRealName(handImage = "img/missing.jpg", reviewed = true)
        val result = launch(RealNameResultActivity::class.java)
        waitUntil { result.text(R.id.tv_top_content) == "审核驳回" }
        assertEquals("请上传手持身份证照片", result.text(R.id.tv_hint))
        result.tap(R.id.bt_one)
        val again = shadowOf(result).nextStartedActivity
        assertEquals(RealNameOneActivity::class.java.name, again.component!!.className)
        // bt_one reopens the form with "status" 1, the same extra the retry test launches the form
        // with.
        assertEquals(1, again.getIntExtra("status", 0))
    }

    @Test
    fun failedFaceChecksAreRetriedBelowFourAndSubmittedAtFour() {
        // Submits an application first, so the form opened with status 1 loads it and the name
        // field fills in.
        applyRealName()
        val screen = launch(RealNameOneActivity::class.java,
            android.content.Intent(app, RealNameOneActivity::class.java).putExtra("status", 1))
        waitUntil { screen.text(R.id.et_name) == "张伟" }
        // The failure count starts at 2 and each cancelled check adds one.
        MyApp.prefs().encode(PrefKeys.faceCountKey(), 2)

        screen.tap(R.id.tv_next)
        face(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { toast() == "刷脸失败!用户取消" }
        // One cancel brings the count from 2 to 3: the screen only shows a toast and opens
        // nothing.
        assertEquals(3, MyApp.prefs().decodeInt(PrefKeys.faceCountKey(), 0))
        assertNull(shadowOf(screen).peekNextStartedActivity())

        // A second cancel brings the count to 4, and the application is sent anyway: the result
        // screen opens with "type" 1.
        screen.tap(R.id.tv_next)
        face(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(RealNameResultActivity::class.java.name, result.component!!.className)
        assertEquals(1, result.getIntExtra("type", 0))
    }
}
