/*
 * Wraps MediaRecorder to record the microphone as AMR-NB into a new, uniquely named file in the
 * given folder. The listener must be set and prepareAudio called before release. The listener
 * hears wellPrepared once recording starts, and stopAudio with the file's path after recording
 * stops.
 */
package com.zalvito.yiqitan.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records from the microphone into a new file of one folder.
 */
public class AudioManager {
    private final String dir;

    private MediaRecorder mediaRecorder;

    private String currentFilePath;

    private AudioStateListener listener;

    public interface AudioStateListener {
        void wellPrepared();

        void stopAudio(String path);
    }

    public AudioManager(String dir) {
        this.dir = dir;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        this.listener = listener;
    }

    public void prepareAudio() {
        File folder = new File(dir);
        // The mkdirs result is ignored; if the folder still does not exist, createTempFile throws
        // and that surfaces as an IllegalStateException.
        folder.mkdirs();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            // createTempFile picks a fresh name from the "audio" prefix and the ".amr" suffix, so
            // recordings never overwrite each other.
            currentFilePath = File.createTempFile("audio", ".amr", folder).getAbsolutePath();
            mediaRecorder.setOutputFile(currentFilePath);
            mediaRecorder.prepare();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mediaRecorder.start();
        listener.wellPrepared();
    }

    public void release() {
        mediaRecorder.stop();
        mediaRecorder.release();
        mediaRecorder = null;
        listener.stopAudio(currentFilePath);
    }
}
