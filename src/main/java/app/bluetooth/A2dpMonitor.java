/*
 * Watches the Bluetooth adapter state, device connections, the A2DP profile, wired headset
 * plugging and media volume, and fans each change out to the registered StateListener objects.
 * Broadcast receivers are the entry points. Adapter STATE_ON and an ACL connection both go through
 * startA2dpPolling, which reads the A2DP profile state once on a Timer 1500 ms later. Adapter
 * STATE_OFF reports disconnection at once. The headset and volume receivers query AudioManager
 * instead of reading intent extras, and all dispatch shares the listeners list.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.Logger;
import permission.PermissionCallback;
import permission.Permissions;

/**
 * 蓝牙状态、A2DP连接、有线耳机及音量变化的监听
 */
public class A2dpMonitor {

    public BluetoothAdapter bluetoothAdapter;
    public AudioManager audioManager;
    public Context context;
    /**
     * Plain ArrayList that keeps duplicates, so a listener added twice is called twice per event.
     * A listener must not add or remove listeners from inside a callback, or the for-each iterator
     * throws ConcurrentModificationException.
     */
    public List<StateListener> listeners = new ArrayList<>();

    /**
     * Holds only the Timer from the most recent startA2dpPolling call; earlier timers are replaced
     * here but still run their own task.
     */
    public Timer timer;








    public A2dpMonitor(Context context) {
        this.context = context;
        // getDefaultAdapter gives null on devices without Bluetooth support.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }



    // region 状态监听
    public interface StateListener {
        void onA2dpStateChanged(boolean connected);
        void onWiredHeadsetChanged(boolean connected);
        void onVolumeChanged(int volume);
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    // endregion

    // region A2DP检测
    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
                // A missing extra yields BluetoothAdapter.ERROR, which matches no case in
                // handleAdapterState and so is only logged.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                handleAdapterState(state); //处理设配器状态
                Logger.log("1--监听蓝牙状态");
            }
            else if(action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)){ // 设备连接
                Logger.log("2--设备连接 判断设备是否是A2DP设备");
                // ACL connections are reported for any remote device, so the A2DP profile state is
                // checked rather than assumed.
                startA2dpPolling();
            }else if(action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)){
                // A disconnection is only logged; listeners hear nothing from this branch.
                Logger.log("3--设备连接断开");
            }
        }
    };


    // 处理蓝牙适配器状态变化
    public final void handleAdapterState(int state) {
        Logger.log("11--state:"+state);
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                // 延迟检查A2DP是否已连接
                startA2dpPolling();
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                Logger.log("蓝牙正在开启...");
                break;
            case BluetoothAdapter.STATE_OFF:
                // Reported at once with no delay, unlike STATE_ON, which waits on the poll.
                notifyA2dpState(false);
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                Logger.log("蓝牙正在关闭...");
                break;
        }
    }



    public boolean isA2dpConnected() {
        // One-element array so the anonymous callback can write a value that the outer method
        // returns.
        final boolean[] connected = {false};
        Permissions.INSTANCE.request(context, new PermissionCallback() {
            @Override
            public void onGranted(@Nullable List<String> permissions, boolean all) {
                if (all) {
                    int hasPermission = ContextCompat.checkSelfPermission(context,"android.permission.BLUETOOTH_CONNECT");

                    if (hasPermission != PackageManager.PERMISSION_GRANTED) {

                        return ;
                    }
                    connected[0] = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
                }
            }
            @Override
            public void onDenied(@Nullable List<String> permissions, boolean never) {
            }
        },"android.permission.BLUETOOTH_CONNECT");

        // Stays false unless onGranted ran with all set to true, and the permission was granted,
        // before this line. A callback that arrives later cannot change the value already
        // returned.
        return connected[0];


    }

    // 结果分发方法
    public final void notifyA2dpState(boolean connected) {
        for (StateListener listener : listeners) {
            listener.onA2dpStateChanged(connected);
        }
    }

    // endregion
    // region 有线耳机检测 耳机插入拔出
    public BroadcastReceiver wiredHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent itself is ignored; the current plug state is read from AudioManager on
            // every broadcast.
            boolean connected = audioManager.isWiredHeadsetOn();
            notifyWiredHeadset(connected);
        }
    };

    public final void notifyWiredHeadset(boolean connected) {
        for (StateListener listener : listeners) {
            listener.onWiredHeadsetChanged(connected);
        }
    }
    // endregion
    // region 音量改变
    public BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The broadcast's own extras are not read, so whichever stream changed, the value
            // reported is the music stream's current volume.
            if (action.equals("android.media.VOLUME_CHANGED_ACTION")) {
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                notifyVolumeChanged(volume);
            }
        }
    };

    public final void notifyVolumeChanged(int volume) {
        for (StateListener listener : listeners) {
            listener.onVolumeChanged(volume);
        }
    }


    public void registerVolumeReceiver() {
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(volumeReceiver, filter);
    }

    public void unregisterVolumeReceiver() {
        // Android throws IllegalArgumentException if registerVolumeReceiver was not called first.
        context.unregisterReceiver(volumeReceiver);
    }
    // endregion


    public final void startA2dpPolling() {


        // 检查A2DP是否已连接
        final Timer pollTimer = new Timer();
        timer = pollTimer;
        // Each call makes its own Timer that runs once and then ends its thread, so events close
        // together each give a report.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on pollTimer's background thread, so listeners receive onA2dpStateChanged
                // off the main thread, unlike the receiver callbacks.
                boolean connected = isA2dpConnected();
                Logger.log("A2DP状态"+connected);
                if(connected){
                    Logger.log("蓝牙广播开启A2DP已连接:");
                    notifyA2dpState(true);
                }else{
                    Logger.log("蓝牙广播开启A2DP未连接:");
                    notifyA2dpState(false);
                }
                pollTimer.cancel();
            }
        };
        //间隔时间延迟执行一次,看A2dp是否有连接
        timer.schedule(timerTask,1500);
    }
}
