/*
 * Static helpers that read the current and maximum music-stream volume and set it, each fetching
 * AudioManager from the given Context on every call.
 */
package app.bluetooth;

import android.content.Context;
import android.media.AudioManager;

public class AudioVolumes {

    /**
     * 获得音量
     */
    public static int getVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returned value is at most getMaxVolume for the same stream.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获得最大音量
     */
    public static int getMaxVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 设置音量
     */
    public static void setVolume(Context context,int volume){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager !=null){
            // FLAG_PLAY_SOUND makes the system play a feedback tone when the level changes.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,volume,AudioManager.FLAG_PLAY_SOUND);
        }
    }

}
