/*
 * A test helper used by both the Robolectric tests and the plain JUnit tests: start() runs the
 * stubs server in a child JVM and keeps its base URL in a system property, and await() pumps
 * Robolectric's paused main looper while it polls a condition.
 */
package com.jalmetec.aday;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the MobileService stand-in (stubs/MobileService.java) once for all tests and points MSService at it.
 */
public class StandIn {

	/**
	 * Synchronised and keyed on the aday.service.url property, so every test in the JVM shares one
	 * server process; a property set in advance skips the launch.
	 */
	public static synchronized String start() throws IOException {
		String url = System.getProperty("aday.service.url");
		if (url == null) {
			// Port "0" lets the server pick a free port; the relative source path means the tests
			// must run from the project root.
			Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/MobileService.java", "0")
					.redirectError(ProcessBuilder.Redirect.INHERIT).start();
			// The shutdown hook kills the child process when the test JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			// Blocks until the server prints its first line, which it does only once it listens;
			// the URL is cut from the first "http" onward.
			String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
			url = line.substring(line.indexOf("http"));
			System.setProperty("aday.service.url", url);
		}
		return url;
	}

	/** Retrofit answers on the main looper: idles it until done holds, for ten seconds at most. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// Returns silently on timeout, so the caller's own assertions report the failure; the
		// sleep gives the HTTP thread time to answer before the looper is idled.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
