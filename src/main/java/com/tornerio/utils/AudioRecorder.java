/*
 * Captures microphone audio at 8000 Hz, mono, 16-bit, while a separate writer thread drains it
 * into the raw file, and converts that file into a WAV file when released. start() opens the
 * microphone and launches the PcmRecordWriter thread with this recorder. stop() clears isRecording
 * and joins that thread, and release() calls stop() before freeing the AudioRecord and building
 * the WAV. setChannel has to come before release to affect the header.
 */
package com.tornerio.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records 16-bit PCM from the microphone into a raw file (PcmRecordWriter, big-endian samples)
 * and, on release, writes it out as a WAV file at the output path and deletes the raw file.
 * Use: start(), stop(), setChannel(n) for the WAV header, release().
 */
public class AudioRecorder {

    private static final int SAMPLE_RATE = 8000;

    /**
     * Package-private so PcmRecordWriter, which gets this instance, can use them; volatile so the
     * false written by stop() is seen on the writer thread.
     */
    volatile boolean isRecording;
    AudioRecord audioRecord;
    short[] buffer;

    private final String rawPath;
    private final String outputPath;
    private int channels = 1;
    private Thread writerThread;

    /**
     * @param context    not used; callers pass null
     * @param rawPath    file the PCM samples are written to while recording
     * @param outputPath WAV file written on release
     */
    public AudioRecorder(Context context, String rawPath, String outputPath) {
        this.rawPath = rawPath;
        this.outputPath = outputPath;
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // A floor of 3200 bytes is 0.2 s of 16-bit mono at 8000 Hz (8000 / 5 = 1600 samples × 2
        // bytes); it also replaces a negative error code from getMinBufferSize.
        int size = Math.max(minSize, SAMPLE_RATE / 5 * 2);
        // Two bytes per 16-bit sample, so 3200 bytes give 1600 shorts.
        buffer = new short[size / 2];
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
    }

    public void start() {
        audioRecord.startRecording();
        isRecording = true;
        writerThread = new Thread(new PcmRecordWriter(this, new File(rawPath)));
        writerThread.start();
    }

    /** Stops recording and waits until every sample read is in the raw file. */
    public void stop() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        audioRecord.stop();
        if (writerThread != null) {
            try {
                writerThread.join();
            } catch (InterruptedException e) {
                // The interrupt flag is set again so callers higher up still see it; the writer
                // thread may then not be finished.
                Thread.currentThread().interrupt();
            }
            writerThread = null;
        }
    }

    /** Channel count written into the WAV header. */
    public void setChannel(int channels) {
        this.channels = channels;
    }

    /** Frees the microphone and turns the raw file into the WAV file. */
    public void release() {
        stop();
        audioRecord.release();
        File raw = new File(rawPath);
        if (raw.isFile()) {
            try {
                writeWav(raw, new File(outputPath));
            } catch (IOException e) {
                Logger.error("AudioRecorder", "cannot write " + outputPath, e);
            }
            // The raw file is deleted even when the WAV could not be written.
            raw.delete();
        }
    }

    private void writeWav(File raw, File wav) throws IOException {
        // Header fields take the raw file's byte count; byteRate for mono is 8000 × 1 × 2 = 16000.
        int dataSize = (int) raw.length();
        int byteRate = SAMPLE_RATE * channels * 2;
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(raw)));
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(wav)));
        try {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian, so each header number is byte-reversed into
            // WAV's little-endian order; the RIFF size 36 + dataSize counts everything after its
            // own 8 bytes of tag and length.
            out.writeInt(Integer.reverseBytes(36 + dataSize));
            out.writeBytes("WAVE");
            out.writeBytes("fmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) channels));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(byteRate));
            out.writeShort(Short.reverseBytes((short) (channels * 2)));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataSize));
            // The raw samples are big-endian; WAV wants little-endian.
            for (int i = 0; i < dataSize / 2; i++) {
                try {
                    out.writeShort(Short.reverseBytes(in.readShort()));
                } catch (EOFException e) {
                    break;
                }
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
