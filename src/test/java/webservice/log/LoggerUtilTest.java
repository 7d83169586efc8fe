/*
 * Tests LoggerUtil by pointing the thread's context class loader at a temporary
 * webapp/WEB-INF/classes folder and checking where the log files land. A webapp folder named wis
 * yields a dated WISLOG tree at the temporary root, beside wis. Any other name yields only a
 * printed error. Each logging test swaps the loader in, and restore puts the original back after
 * every test.
 */
package webservice.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggerUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Captured when each test instance is built, before any test swaps the loader, so restore can
	 * undo it.
	 */
	private final ClassLoader original = Thread.currentThread().getContextClassLoader();

	@After
	public void restore() {
		Thread.currentThread().setContextClassLoader(original);
	}

	// 像 servlet 容器一样，把上下文类加载器指向 classes 目录
	private void useClassesFolder(String webapp) throws Exception {
		File classes = tmp.newFolder(webapp, "WEB-INF", "classes");
		URL[] urls = { classes.toURI().toURL() };
		// A null parent means the loader sees only the classes folder, not the test classpath.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(urls, null));
	}

	@Test
	public void writeLoggMessageAppendsEntriesBesideWis() throws Exception {
		useClassesFolder("wis");
		LoggerUtil.writeLoggMessage("Demo", "one");
		LoggerUtil.writeLoggMessage("Demo", "two");
		String day = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
		File log = new File(tmp.getRoot(), "WISLOG/" + day + "/Demo.txt");
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		String stamp = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} →→→ ";
		// Each entry is a timestamp, the arrow, the message and two CRLF pairs, and the second
		// call appends after the first rather than overwriting it.
		assertTrue(text, text.matches(stamp + "one\r\n\r\n" + stamp + "two\r\n\r\n"));
	}

	@Test
	public void writeLoggMessageWithoutWisPrintsErrorAndWritesNothing() throws Exception {
		useClassesFolder("other");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			LoggerUtil.writeLoggMessage("Demo", "lost");
		} finally {
			// Restored in finally, so a throwing call cannot leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").startsWith("记录日志出错："));
		assertFalse(new File(tmp.getRoot(), "WISLOG").exists());
	}

	@Test
	public void xmlTransMeTurnsEncodedSpacesBack() {
		assertEquals("a b c", LoggerUtil.xmlTransMe("a%20b%20c"));
		// Null input comes back as an empty string, not null.
		assertEquals("", LoggerUtil.xmlTransMe(null));
	}

	@Test
	public void repleceStringReplacesEveryMatchLeftToRight() {
		assertEquals("a--b--c", LoggerUtil.repleceString("a-b-c", "-", "--"));
		assertEquals("xyz", LoggerUtil.repleceString("xyz", "-", "+"));
	}
}
