/*
 * Background loop that copies samples from the recorder's audio input into a file as raw PCM until
 * the recorder's isRecording flag turns false.
 */
package com.tornerio.utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class PcmRecordWriter implements Runnable {

    final AudioRecorder recorder;
    final File outputFile;

    PcmRecordWriter(AudioRecorder recorder, File outputFile) {
        this.recorder = recorder;
        this.outputFile = outputFile;
    }

    @Override
    public void run() {
        DataOutputStream dos = null;
        try {

            dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(outputFile)));
            // The flag is checked before every read, so the loop ends after the read that is in
            // progress when it turns false.
            while (recorder.isRecording) {
                int bufferReadResult = recorder.audioRecord.read(recorder.buffer, 0, recorder.buffer.length);
                Logger.debug("yyc", "readSize=========>>"+bufferReadResult);
                // Only as many samples as the read returned are written, each as two big-endian
                // bytes, so 160 samples add 320 bytes. A negative result writes nothing.
                for (int j = 0; j < bufferReadResult; j++) {
                    dos.writeShort(recorder.buffer[j]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    // Flush and close sit in nested finally blocks, so the file is still closed if
                    // flushing fails.
                    dos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        dos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
