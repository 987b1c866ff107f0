/*
 * JSP tag that includes its body unchanged and, at the end tag, writes the timestamp attribute
 * (milliseconds since the epoch) as a formatted date. It uses the format attribute as a
 * SimpleDateFormat pattern, or a default pattern when format is unset.
 */
package com.galvanix.framework.web.tag;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class TimestampTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	private String format;
	private long timestamp;
	
	public TimestampTag(){
	}

	public int doStartTag() {
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() {
		JspWriter out = pageContext.getOut();
		Date date = new Date(timestamp);
		// The field defaults to 0 when the attribute is not set, so 0 prints nothing rather than
		// the epoch date.
		if(timestamp==0){
			try {
				out.print("");
			} catch (IOException e) {
				// Write failures are only printed, and the page still continues with EVAL_PAGE.
				e.printStackTrace();
			}
			return EVAL_PAGE;
		}
		SimpleDateFormat dateForamat = null;
		if(format==null){
			dateForamat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				out.print(dateForamat.format(date));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			// A malformed pattern makes the SimpleDateFormat constructor throw
			// IllegalArgumentException, which is not caught here.
			dateForamat = new SimpleDateFormat(format);
			try {
				out.print(dateForamat.format(date));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return EVAL_PAGE;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
