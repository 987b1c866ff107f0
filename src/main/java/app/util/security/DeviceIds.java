/*
 * Supplies identifiers for the device. It uses the telephony device ID or subscriber ID when one
 * is returned. Otherwise it makes a fresh Base64 value from time and random numbers, so each
 * fallback call returns a different value.
 */
package app.util.security;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.util.Random;

public class DeviceIds {

    public static final String generateId() {
        // Bytes 0–3 hold seconds since the epoch and 4–7 the low 32 bits of nanoTime. Bytes 8–15
        // hold two random ints. Each is written most significant byte first by IntBytes.
        int first = (int) ((System.currentTimeMillis() / 1000l));
        int second = (int) System.nanoTime();
        int third = new Random().nextInt();
        int fourth = new Random().nextInt();

        byte[] firstBytes = IntBytes.toBytes(first);
        byte[] secondBytes = IntBytes.toBytes(second);
        byte[] thirdBytes = IntBytes.toBytes(third);
        byte[] fourthBytes = IntBytes.toBytes(fourth);

        byte[] inputBytes = new byte[16];
        System.arraycopy(firstBytes, 0, inputBytes, 0, 4);
        System.arraycopy(secondBytes, 0, inputBytes, 4, 4);
        System.arraycopy(thirdBytes, 0, inputBytes, 8, 4);
        System.arraycopy(fourthBytes, 0, inputBytes, 12, 4);

        String deviceId = Base64.encodeToString(inputBytes, 2);
        return deviceId;
    }

	public static String getDeviceId(Context context) {
		// Any exception, such as a SecurityException when the phone permission is missing, falls
		// back to a generated ID.
		try {
			String deviceId = null;

			if (context != null) {
				TelephonyManager m = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (m != null)
					deviceId = m.getDeviceId();
			}

			if (StringUtils.isEmpty(deviceId)) {
				deviceId = DeviceIds.generateId();
			}

			return deviceId;
		} catch (Exception ex) {
			return DeviceIds.generateId();
		}
	}

	public static String getSubscriberId(Context context) {
		// The fallback is not stored, so repeated calls without a subscriber ID return different
		// values.
		try {
			String value = null;

			if (context != null) {
				TelephonyManager m = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
                if (m != null)
					value = m.getSubscriberId();
			}
			if (StringUtils.isEmpty(value)) {
				value = DeviceIds.generateId();
			}

			return value;
		} catch (Exception ex) {
			return DeviceIds.generateId();
		}
	}

}
