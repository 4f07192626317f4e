package lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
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
        monitor.registerVolumeReceiver();
        monitor.addListener(guard);

        AudioVolumes.setVolume(context, 0);
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), heard);
        assertEquals(max / 3, AudioVolumes.getVolume(context));

        // After end the same listener is gone and the receiver is off: muting stays muted.
        monitor.removeListener(guard);
        monitor.unregisterVolumeReceiver();
        AudioVolumes.setVolume(context, 0);
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), heard);
        assertEquals(0, AudioVolumes.getVolume(context));
    }
}
