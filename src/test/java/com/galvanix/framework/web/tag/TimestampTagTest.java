/*
 * Drives TimestampTag through doStartTag and doEndTag against a minimal page context whose writer
 * appends to a StringWriter, then reads back what was printed. A zero timestamp must print
 * nothing, an unset format gives date-and-time output, and a given pattern is applied as set. The
 * two nested classes supply only what the tag needs: getOut returns the writer, while attribute
 * writes and page navigation throw, so a test fails if the tag uses them.
 */
package com.galvanix.framework.web.tag;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.GregorianCalendar;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;

public class TimestampTagTest {

	/** 2020-01-02 15:04:05 in this machine's time zone, the zone the tag formats in. */
	private static final long TIME = new GregorianCalendar(2020, 0, 2, 15, 4, 5).getTimeInMillis();

	/**
	 * JUnit makes a new instance per test and each test calls print once, so the writer starts
	 * empty every time.
	 */
	private final StringWriter written = new StringWriter();

	private String print(long timestamp, String format) {
		TimestampTag tag = new TimestampTag();
		tag.setPageContext(new WriterPageContext(written));
		tag.setTimestamp(timestamp);
		// With no format, setFormat is never called, so the tag's own default pattern applies.
		if (format != null) {
			tag.setFormat(format);
		}
		// The start tag must include the body and the end tag must continue the page, whatever was
		// printed.
		assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
		assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
		return written.toString();
	}

	@Test
	public void zeroTimestampPrintsNothing() {
		assertEquals("", print(0, null));
	}

	@Test
	public void defaultFormatIsDateAndTime() {
		assertEquals("2020-01-02 15:04:05", print(TIME, null));
	}

	@Test
	public void givenFormatIsUsed() {
		assertEquals("02/01/2020 15h04", print(TIME, "dd/MM/yyyy HH'h'mm"));
	}

	/** A JspWriter that writes to a StringWriter. */
	static class StringJspWriter extends JspWriter {
		private final StringWriter out;

		StringJspWriter(StringWriter out) {
			// A buffer size of 0 with autoFlush true describes an unbuffered writer; getRemaining
			// returns 0 to match.
			super(0, true);
			this.out = out;
		}

		public void write(char[] buf, int off, int len) { out.write(buf, off, len); }
		/**
		 * String.valueOf on a null String gives "null". The other print overloads convert their
		 * argument to a String and route here, and each println adds "\n" after it.
		 */
		public void print(String s) { out.write(String.valueOf(s)); }
		public void print(Object o) { print(String.valueOf(o)); }
		public void print(boolean b) { print(String.valueOf(b)); }
		public void print(char c) { print(String.valueOf(c)); }
		public void print(int i) { print(String.valueOf(i)); }
		public void print(long l) { print(String.valueOf(l)); }
		public void print(float f) { print(String.valueOf(f)); }
		public void print(double d) { print(String.valueOf(d)); }
		public void print(char[] s) { print(String.valueOf(s)); }
		public void newLine() { print("\n"); }
		public void println() { newLine(); }
		public void println(String s) { print(s); newLine(); }
		public void println(Object o) { print(o); newLine(); }
		public void println(boolean b) { print(b); newLine(); }
		public void println(char c) { print(c); newLine(); }
		public void println(int i) { print(i); newLine(); }
		public void println(long l) { print(l); newLine(); }
		public void println(float f) { print(f); newLine(); }
		public void println(double d) { print(d); newLine(); }
		public void println(char[] s) { print(s); newLine(); }
		/**
		 * With no buffer there is nothing to clear, so clear reports that with an IOException
		 * while clearBuffer does nothing.
		 */
		public void clear() throws IOException { throw new IOException("unbuffered"); }
		public void clearBuffer() {}
		public void flush() {}
		public void close() {}
		public int getRemaining() { return 0; }
	}

	/** A PageContext that only has an out writer. */
	static class WriterPageContext extends PageContext {
		private final JspWriter out;

		WriterPageContext(StringWriter written) {
			// Wraps the test's StringWriter, so whatever the tag prints is read back by print.
			out = new StringJspWriter(written);
		}

		public JspWriter getOut() { return out; }
		public void initialize(Servlet s, ServletRequest q, ServletResponse r, String e, boolean n, int b, boolean f) {}
		public void release() {}
		public HttpSession getSession() { return null; }
		public Object getPage() { return null; }
		public ServletRequest getRequest() { return null; }
		public ServletResponse getResponse() { return null; }
		public Exception getException() { return null; }
		public ServletConfig getServletConfig() { return null; }
		public ServletContext getServletContext() { return null; }
		/**
		 * Forwarding, including, page exceptions and attribute writes throw, so any such use by
		 * the tag fails the test. Attribute reads return null, and scope lookups return 0 or an
		 * empty enumeration.
		 */
		public void forward(String path) { throw new UnsupportedOperationException(); }
		public void include(String path) { throw new UnsupportedOperationException(); }
		public void include(String path, boolean flush) { throw new UnsupportedOperationException(); }
		public void handlePageException(Exception e) { throw new UnsupportedOperationException(e); }
		public void handlePageException(Throwable t) { throw new UnsupportedOperationException(t); }
		public void setAttribute(String name, Object value) { throw new UnsupportedOperationException(); }
		public void setAttribute(String name, Object value, int scope) { throw new UnsupportedOperationException(); }
		public Object getAttribute(String name) { return null; }
		public Object getAttribute(String name, int scope) { return null; }
		public Object findAttribute(String name) { return null; }
		public void removeAttribute(String name) {}
		public void removeAttribute(String name, int scope) {}
		public int getAttributesScope(String name) { return 0; }
		public Enumeration<String> getAttributeNamesInScope(int scope) { return java.util.Collections.<String>emptyEnumeration(); }
		@SuppressWarnings("deprecation")
		public ExpressionEvaluator getExpressionEvaluator() { return null; }
		@SuppressWarnings("deprecation")
		public VariableResolver getVariableResolver() { return null; }
		/**
		 * There is no EL support: the evaluator, resolver and context are all null.
		 */
		public ELContext getELContext() { return null; }
	}
}
