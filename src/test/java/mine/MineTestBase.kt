/*
 * Gives each Robolectric test of the "mine" screens its own StubServer and a user logged in
 * through LoginVM, then offers helpers that drive screens the way a person would. JUnit runs
 * startServerAndLogIn before a subclass's own @Before methods, so every test starts logged in, and
 * stopServer runs after it. Nearly every helper ends in waitUntil, which moves the main looper's
 * clock and also lets real time pass, so both the app's timers and its network calls to the server
 * can finish. The album helpers hand a picked file to PictureSelector the way the screen asked for
 * it. applyRealName sends a whole real-name application through the models and view models,
 * without any screen.
 */
package mine

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import api.ApiRequests
import api.PrefKeys
import app.bluetooth.AppHolder
import app.bluetooth.Md5Utils
import com.gallerel.daonerbao.beans.UploadType
import com.gallerel.daonerbao.model.login.LoginModel
import com.gallerel.daonerbao.model.mine.RealNameOneModel
import com.gallerel.daonerbao.model.mine.RealNameShowModel
import com.gallerel.daonerbao.viewmodel.login.LoginVM
import com.gallerel.daonerbao.viewmodel.mine.RealNameOneVM
import com.gallerel.mybase.tdialog.TDialog
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The server stand-in, a user logged in as the login screen does it, and ways to drive the screens. */
@RunWith(RobolectricTestRunner::class)
abstract class MineTestBase {
    /**
     * Set anew before every test, so no server state carries over from one test to the next.
     */
    protected lateinit var server: StubServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The account every test logs in with; ShowTest expects it masked as 138****0000.
     */
    protected val phone = "13800000000"

    @Before
    fun startServerAndLogIn() {
        // Started before logIn because the login request goes to this server.
        server = StubServer.start()
        logIn(phone, "abc12345")
    }

    @After
    fun stopServer() = server.stop()

    /** What the login screen does: LoginVM's login, then the phone it keeps. */
    protected fun logIn(phone: String, password: String): Boolean {
        val vm = LoginVM(LoginModel())
        vm.phone.value = phone
        vm.password.value = password
        vm.agreed.value = true
        vm.loginIn()
        // loginResult stays null until the request answers, so the wait ends on either true or
        // false.
        waitUntil { vm.loginResult.value != null }
        // The phone is written under PrefKeys.keyPhone in the user store only after a successful
        // login.
        if (vm.loginResult.value == true) AppHolder.instance.userMmkv.encode(PrefKeys.keyPhone, phone)
        return vm.loginResult.value == true
    }

    /** Lets the app run (main looper, its timers and its requests to the server) until [done]. */
    protected fun waitUntil(done: () -> Boolean) {
        // The limit is 15 s of wall-clock time, not looper time, so a slow server also times out.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Moves the main looper 50 ms ahead, running posted messages and any timers that fall
            // due, before done is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // When the wait times out, the message carries the latest toast, which usually names
            // what the app refused.
            check(System.currentTimeMillis() < end) { "timed out; last toast: ${toast()}" }
            // idleFor moves only the looper clock, so this real sleep is what gives background
            // threads such as network calls time to run. Each round costs at least 20 ms of real
            // time for 50 ms of looper time.
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist on return;
     * by default the intent is an explicit one for cls.
     */
    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    protected fun <T : View> Activity.view(id: Int): T = findViewById<T>(id) ?: error("no view $id")

    protected fun Activity.text(id: Int): String = view<TextView>(id).text.toString()

    /** A tap as a person makes it: not within the screens' double-tap guard of the one before. */
    protected fun View.press() {
        // Each press first moves the looper clock 600 ms ahead, so two presses in a row are spaced
        // like separate taps rather than a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // performClick returns false when the view has no click listener, so tapping a view that
        // does nothing fails the test here.
        check(performClick())
    }

    protected fun Activity.tap(id: Int) = view<View>(id).press()

    /** The view of the fragment on top of [activity]'s stack (the one the user sees). */
    protected fun top(activity: FragmentActivity): View {
        // TDialogs are fragments in the same manager and are skipped, so a dialog shown over a
        // page does not hide the page's fragment. The wait lasts until that fragment also has a
        // view.
        waitUntil { activity.supportFragmentManager.fragments.lastOrNull { it.isVisible && it !is TDialog }?.view != null }
        return activity.supportFragmentManager.fragments.last { it.isVisible && it !is TDialog }.requireView()
    }

    protected fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    protected fun View.tap(id: Int) = findViewById<View>(id).press()

    /** The CommonDialog / PhoneSureDialog (TDialog) on screen, from any fragment manager of [activity]. */
    protected fun dialog(activity: FragmentActivity): View {
        // Searches depth first: an added TDialog is returned, otherwise that fragment's child
        // manager is searched, so a dialog shown from inside a fragment is found too.
        fun find(fm: FragmentManager): TDialog? = fm.fragments.firstNotNullOfOrNull { f: Fragment ->
            (f as? TDialog)?.takeIf { it.isAdded } ?: find(f.childFragmentManager)
        }
        waitUntil { find(activity.supportFragmentManager)?.view != null }
        return find(activity.supportFragmentManager)!!.requireView()
    }

    /** The album (PictureSelector) may be opened now: its guard against double taps is reset. */
    protected fun albumReady() {
        // lastClickTime is static, hence the null receiver; setting it to 0 makes the next album
        // open count as a first tap.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The person picks [photo] in the album the screen opened for its result. */
    protected fun pickForResult(activity: Activity, photo: File) {
        // Takes the album launch that was recorded for a result, so the picked photo returns with
        // the screen's own request code.
        val request = shadowOf(activity).nextStartedActivityForResult
        // path and realPath both point at the file, so the screen sees the same photo whichever
        // field it reads.
        val media = com.luck.picture.lib.entity.LocalMedia().apply { path = photo.path; realPath = photo.path }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            com.luck.picture.lib.basic.PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /** The person picks [photo] in the album the screen opened with a result listener. */
    protected fun pickForListener(photo: File) {
        val media = com.luck.picture.lib.entity.LocalMedia().apply { path = photo.path; realPath = photo.path }
        // In listener mode there is no activity result: the photo is handed directly to the
        // callback held in the selector's shared config.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    /** A JPEG in the app's files, as a photo in the album; [width] over 64 gives one of noise, too large to keep uncompressed. */
    protected fun albumPhoto(name: String, width: Int = 64): File {
        // The file lives in the app's files directory, and a repeated name overwrites the earlier
        // photo.
        val file = File(app.filesDir, name)
        val bytes = ByteArrayOutputStream()
        // Seed 1 gives the same pixels on every run. A width of 64 or less gives all-zero pixels
        // that compress to a small JPEG. A wider image gets random pixels with the alpha forced to
        // FF, so width 400 gives 400 × 40 = 16000 pixels of noise.
        val noise = java.util.Random(1).let { r -> IntArray(width * 40) { if (width > 64) r.nextInt() or (0xFF shl 24) else 0 } }
        // The height is always 40 and the JPEG quality is 90.
        Bitmap.createBitmap(noise, width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        file.writeBytes(bytes.toByteArray())
        return file
    }

    /**
     * A real-name application as RealNameOneActivity sends it (upload, face order, realNameAuth),
     * with [handImage] as the hand-held photo's path; [reviewed] waits for the server's review.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun applyRealName(handImage: String? = null, reviewed: Boolean = false) {
        // Uses the token the login left in mmkv; the !! fails the test if none was stored.
        val token = AppHolder.instance.mmkv.decodeString(PrefKeys.tokenKey())!!
        val model = RealNameOneModel()
        // Every upload sends the same generated id.jpg, Base64 with flags 0 plus its MD5, and
        // returns the dhImgPath the server answers with.
        fun upload(type: UploadType): String {
            val data = albumPhoto("id.jpg").readBytes()
            val r = ApiRequests.buildImageUpload(token, "jpg", type.data, android.util.Base64.encodeToString(data, 0), Md5Utils.md5Byte(data))
            // runBlocking runs the suspend upload to completion on the test thread.
            return (runBlocking { model.uploadImg(r["sign"] as Map<String, String>, r["body"] as RequestBody) }.resultData as Map<*, *>)["dhImgPath"] as String
        }
        val front = upload(UploadType.IDFRONT)
        val back = upload(UploadType.IDBACK)
        // Passing handImage skips the third upload, so a test can submit a path the server holds
        // no photo for.
        val hand = handImage ?: upload(UploadType.HAND)
        val vm = RealNameOneVM(model)
        // The face order comes first because applyMerchantIncoming needs its orderNo.
        vm.getFaceId(token, "110101199001011237", "张伟", front)
        waitUntil { vm.faceData.value != null }
        vm.applyMerchantIncoming(token, vm.faceData.value!!.orderNo, "张伟", "北京市东城区和平里街道示例路1号",
            "110101199001011237", "20200101", "20400101", front, back, hand)
        waitUntil { vm.merchantIncoming.value != null }
        // Straight after submission the status must be "1".
        assertEquals("1", vm.merchantIncoming.value!!.realNameStatus)
        if (reviewed) {
            // 3.1 s of real time passes before the archive-info query in the reviewed case; the
            // query's result is not checked here.
            Thread.sleep(3_100)
            val r = ApiRequests.buildArchiveInfoQuery(token)
            runBlocking { RealNameShowModel().getPreInfo(r["sign"] as Map<String, String>, r["body"] as RequestBody) }
        }
    }
}
