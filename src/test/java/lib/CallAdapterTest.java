/*
 * Checks o9.RxJava2CallAdapter against FakeCall, a Call that answers at once from a fixed Response
 * and logs which path ran. adapt builds the adapter from its flags and wraps the call. The tests
 * read the stream back with blocking calls. They show which source was chosen (execute or enqueue)
 * and which shape each item takes (body, Result or Response). They also show whether a Single
 * comes out, which thread runs the call, and how an error response surfaces.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class CallAdapterTest {

    /** A call that answers at once and records whether it was executed or enqueued. */
    static final class FakeCall implements Call<String> {
        /**
         * Shared with clones, so whichever copy the adapter runs records into the same list.
         */
        final List<String> log;
        final Response<String> response;

        FakeCall(List<String> log, Response<String> response) {
            this.log = log;
            this.response = response;
        }

        @Override public Response<String> execute() { log.add("execute"); return response; }
        /**
         * Answers on the calling thread, so the async path also completes before blockingFirst
         * returns.
         */
        @Override public void enqueue(Callback<String> callback) { log.add("enqueue"); callback.onResponse(this, response); }
        @Override public boolean isExecuted() { return false; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public Call<String> clone() { return new FakeCall(log, response); }
        @Override public Request request() { return new Request.Builder().url("http://localhost/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    /**
     * The flags in order are async, result, body and single. The remaining booleans stay false in
     * every call here, and no scheduler is given.
     */
    static Object adapt(FakeCall call, boolean async, boolean result, boolean body, boolean single) {
        return new o9.RxJava2CallAdapter<String>(String.class, null, async, result, body, false, single, false, false).adapt(call);
    }

    @Test
    public void asyncFlagPicksTheSourceAndResultWinsOverBody() {
        List<String> log = new ArrayList<>();
        FakeCall ok = new FakeCall(log, Response.success("ok"));

        assertEquals("ok", ((Observable<?>) adapt(ok, false, false, true, false)).blockingFirst());
        // Result and body are both set, yet the item is a Result, so result takes precedence.
        Result<?> result = (Result<?>) ((Observable<?>) adapt(ok, true, true, true, false)).blockingFirst();
        assertEquals("ok", result.response().body());
        // With neither result nor body set, the whole Response is the item.
        assertEquals(Response.class, ((Observable<?>) adapt(ok, false, false, false, false)).blockingFirst().getClass());
        // One entry per subscription; only the middle, async one enqueued.
        assertEquals(List.of("execute", "enqueue", "execute"), log);

        Object single = adapt(ok, false, false, true, true);
        assertTrue(single instanceof Single);
        assertEquals("ok", ((Single<?>) single).blockingGet());
    }

    @Test
    public void aGivenSchedulerRunsTheCall() {
        Observable<?> body = (Observable<?>) new o9.RxJava2CallAdapter<String>(String.class, Schedulers.single(), false, false, true,
                false, false, false, false).adapt(new FakeCall(new ArrayList<>(), Response.success("ok")));
        // map runs on the thread that emitted, so the thread name shows which scheduler ran the
        // call.
        String thread = body.map(item -> Thread.currentThread().getName()).blockingFirst();
        // The name is the failure message, so a wrong thread shows up in the report.
        assertTrue(thread, thread.startsWith("RxSingleScheduler"));
    }

    @Test
    public void bodyOfAFailedResponseIsAnHttpError() {
        FakeCall notFound = new FakeCall(new ArrayList<>(),
                Response.error(404, ResponseBody.create(MediaType.get("text/plain"), "gone")));

        Observable<?> body = (Observable<?>) adapt(notFound, false, false, true, false);
        // In body mode a non-2xx response arrives as an error carrying the status code, not as an
        // item.
        assertEquals(404, assertThrows(HttpException.class, body::blockingFirst).code());
    }
}
