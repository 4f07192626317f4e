/*
 * Checks how A2dpMonitor passes events to its listeners on two paths. Volume path: with its
 * receiver registered, a volume-changed broadcast reaches each added StateListener. A guard that
 * raises a muted stream acts only between addListener and removeListener. Adapter path: each
 * handleAdapterState call reports one connection state to the listeners, and the timer threads are
 * gone afterwards.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bluetooth.A2dpMonitor;
import app.bluetooth.AudioVolumes;

@RunWith(RobolectricTestRunner.class)
public class VolumeGuardTest {

    @Test
    public void mutedMusicIsRaisedWhileTheGuardListens() {
        Context context = RuntimeEnvironment.getApplication();
        // The guard's target is max / 3 with integer division, so a max of 15 gives 5 and a max of
        // 7 gives 2.
        int max = AudioVolumes.getMaxVolume(context);
        List<Integer> heard = new ArrayList<>();
        // The guard FullScreenWebActivity adds between SET_VOLUME start and end.
        A2dpMonitor.StateListener guard = new A2dpMonitor.StateListener() {
            @Override public void onVolumeChanged(int volume) {
                heard.add(volume);
                if (volume <= 0) {
                    AudioVolumes.setVolume(context, max / 3);
                }
            }
            @Override public void onA2dpStateChanged(boolean connected) { }
            @Override public void onWiredHeadsetChanged(boolean connected) { }
        };
        A2dpMonitor monitor = new A2dpMonitor(context);
        // Registered before any broadcast is sent; without it the listener would hear nothing.
        monitor.registerVolumeReceiver();
        monitor.addListener(guard);

        AudioVolumes.setVolume(context, 0);
        // The broadcast is sent by hand and the main looper idled, so the receiver runs before the
        // asserts.
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        // Only one change is heard. The guard's raise is not heard again, because the test sends
        // no second broadcast.
        assertEquals(List.of(0), heard);
        assertEquals(max / 3, AudioVolumes.getVolume(context));

        // After end the same listener is gone and the receiver is off: muting stays muted.
        monitor.removeListener(guard);
        monitor.unregisterVolumeReceiver();
        AudioVolumes.setVolume(context, 0);
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        // Still the single entry from before: nothing reached the removed guard.
        assertEquals(List.of(0), heard);
        assertEquals(0, AudioVolumes.getVolume(context));
    }

    @Test
    public void eachPollReportsOnceAndEndsItsTimer() throws InterruptedException {
        // Synchronized because the reports may arrive on threads other than the test's.
        List<Boolean> states = Collections.synchronizedList(new ArrayList<>());
        A2dpMonitor monitor = new A2dpMonitor(RuntimeEnvironment.getApplication());
        monitor.addListener(new A2dpMonitor.StateListener() {
            @Override public void onVolumeChanged(int volume) { }
            @Override public void onA2dpStateChanged(boolean connected) { states.add(connected); }
            @Override public void onWiredHeadsetChanged(boolean connected) { }
        });
        monitor.handleAdapterState(BluetoothAdapter.STATE_ON);
        monitor.handleAdapterState(BluetoothAdapter.STATE_ON);

        // A real sleep, not looper idling, so the timers have time to report.
        Thread.sleep(2500);
        // Two calls give two reports, and both say not connected.
        assertEquals(List.of(false, false), states);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer-N, and each one must end within the 500 ms
            // join.
            if (thread.getName().startsWith("Timer-")) {
                thread.join(500);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }
}
