/*
 * Parses the string a payment call returns into its resultStatus and result values. The
 * constructor parses at once, so the getters are ready after construction and stay null for keys
 * that are missing or malformed.
 */
package pay.alipay.util;

import android.text.TextUtils;

/**
 * The result string that the Alipay SDK's PayTask.pay returns, e.g.
 * resultStatus={9000};memo={...};result={...}. resultStatus "9000" means paid, "8000" means the
 * payment is still being confirmed; anything else (or no result) means not paid.
 */
public class PayResult {

	private final String rawResult;

	private String resultStatus;

	private String result;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
		parse();
	}

	/** Reads resultStatus and result from the raw string; other keys are skipped. */
	public void parse() {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			// resultStatus is tested first because it also starts with "result"; with the order
			// reversed, its value would land in result.
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("result")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	private static String getValue(String content, String key) {
		String prefix = key + "={";
		int start = content.indexOf(prefix);
		// For "resultStatus={9000}": the prefix "resultStatus={" has length 14, start is 0 and the
		// last "}" is at 18, so substring(14, 18) gives 9000. A piece that does not start with the
		// prefix, or has no closing brace after it, gives null.
		int end = content.lastIndexOf("}");
		if (start != 0 || end < prefix.length()) {
			return null;
		}
		return content.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
