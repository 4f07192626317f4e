/*
 * Calls WbMelraTroImpl's network steps against WillBackend, over a base WbMelraTro proxy that
 * returns null for every method, so only the wrapper's own work is tested. Each step answers
 * through a callback, which Outcome.of turns into a result or an error to assert on. Before each
 * test the Param ids are set, a verify is started and the live page is entered; after each test
 * the backend goes back online.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.WillTestSupport.Outcome;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.WillBackend;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.UUID;

import api.WbMelraTro;

@RunWith(RobolectricTestRunner.class)
public class WbMelraTroImplTest {
    private WbMelraTroImpl will;

    @Before
    public void setUp() {
        Param.setAppId("IDAWILL01");
        Param.setUserId("user-1");
        WbMelraTro base = (WbMelraTro) Proxy.newProxyInstance(WbMelraTro.class.getClassLoader(),
                new Class<?>[]{WbMelraTro.class}, (proxy, method, args) -> null);
        will = new WbMelraTroImpl(base);
        will.onStartFaceVerify(RuntimeEnvironment.getApplication());
        will.onEnterFaceLivePage(new WbUiTips());
    }

    @After
    public void tearDown() {
        WillBackend.get().setOnline(true);
    }

    @Test
    public void loginThenWillResources() {
        Outcome<LoginResult> login = Outcome.of(cb -> will.login(nonce(), "sign", 10000, cb));
        assertNull(login.error);
        // Login stores its csrf token in Param for the later requests.
        assertEquals(login.result.csrfToken, Param.getCsrfToken());

        Outcome<WbFaceWillRes> res = Outcome.of(cb -> will.getFaceResource(false, "ssid", cb));
        assertNull(res.error);
        assertNotNull(res.result.res.willId);
        assertEquals(4, res.result.res.willList.size());
        for (FaceWillResResult.Will w : res.result.res.willList) {
            // A will of type "3" comes without audio, and every other type comes with it.
            assertEquals("3".equals(w.willType), w.willAudio == null);
        }
    }

    @Test
    public void spentNonceIsRefused() {
        String nonce = nonce();
        assertNull(Outcome.<LoginResult>of(cb -> will.login(nonce, "sign", 10000, cb)).error);

        // A nonce is good for one login; a second use is refused with the a and b asserted below.
        Outcome<LoginResult> again = Outcome.of(cb -> will.login(nonce, "sign", 10000, cb));
        assertEquals("WBFaceErrorDomainLoginServer", again.error.a);
        assertEquals("400102", again.error.b);
    }

    @Test
    public void resultAndUploadRetryOncePerPage() {
        // While offline every request fails, which makes each retry visible in the log.
        WillBackend.get().setOnline(false);

        Outcome<FaceWillResult> result = compare();
        assertEquals("51100", result.error.b);
        // The first compare sends twice, a try and a retry, while the second on the same page
        // sends once. The retry is therefore spent per page, not per call, and upload follows the
        // same rule.
        assertEquals(2, sent("getWillResult"));
        compare();
        assertEquals(3, sent("getWillResult"));

        assertEquals("51100", upload().error.b);
        assertEquals(2, sent("uploadWillVideo"));
        upload();
        assertEquals(3, sent("uploadWillVideo"));

        // Entering the page again restores the retry, so one compare and one upload each add two:
        // 3 + 2 = 5.
        will.onEnterFaceLivePage(new WbUiTips());
        compare();
        upload();
        assertEquals(5, sent("getWillResult"));
        assertEquals(5, sent("uploadWillVideo"));
    }

    private Outcome<FaceWillResult> compare() {
        return Outcome.of(cb -> will.getFaceResult(1, new byte[0], null, "", null, null, null, null, null,
                null, null, "will", cb));
    }

    private Outcome<Object> upload() {
        return Outcome.of(cb -> will.uploadMelraTroVideo(1, "key", "hash", cb));
    }

    /** requests of a kind sent so far, as the plug-in logs them */
    private static long sent(String request) {
        return ShadowLog.getLogsForTag("WbMelraTroImpl").stream().filter(l -> request.equals(l.msg)).count();
    }

    private static String nonce() {
        // A fresh UUID without dashes on each call, so tests never share a nonce.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
