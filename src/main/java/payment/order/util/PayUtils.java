/*
 * Builds the order parameters as quoted key="value" pairs and makes a Base64 RSA signature over
 * such a string. The string from buildPayParams is what sign takes, and getSignType gives the
 * matching sign_type pair to go with the signature.
 */
package payment.order.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Builds and signs the order string handed to the Alipay client (PayTask.pay):
 * key="value" pairs joined by "&", signed with SHA1withRSA over the merchant's PKCS#8 key.
 * The merchant's partner id, seller account and private key are not part of this build; the
 * placeholders below stand for them.
 */
public class PayUtils {

	public static final String PARTNER = "YOUR_ALIPAY_PARTNER";
	public static final String SELLER = "YOUR_ALIPAY_SELLER";
	public static final String RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE_KEY";

	/**
	 * The order string: subject, body, total_fee (yuan), out_trade_no, then notifyParams as given
	 * (e.g. "&notify_url=\"...\"").
	 */
	public static String buildPayParams(String subject, String body, String price, String orderId, String notifyParams) {
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
		orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";
		orderInfo += "&subject=" + "\"" + subject + "\"";
		orderInfo += "&body=" + "\"" + body + "\"";
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		// notifyParams is appended exactly as passed, so it has to start with "&" to stay a
		// separate pair; pass an empty string for none.
		orderInfo += notifyParams;
		// service, payment_type, _input_charset and it_b_pay are the same for every order; only
		// the pairs above them vary per call.
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		return orderInfo;
	}

	/**
	 * Base64 SHA1withRSA signature of content; empty when the merchant key cannot be used.
	 */
	public static String sign(String content) {
		try {
			// The key is decoded from Base64 and parsed on each call. Any failure in decoding,
			// parsing or signing lands in the catch, and the caller gets an empty string instead
			// of an exception.
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			// The content is signed as UTF-8 bytes, the charset the order string declares. NO_WRAP
			// keeps the Base64 signature on a single line.
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}
}
