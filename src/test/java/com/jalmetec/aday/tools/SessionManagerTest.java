/*
 * Tests SessionManager: values written through one instance are read through another built on the
 * same Application, so the store is shared rather than per instance, and putObject and getObject
 * must round-trip a VideoItem.
 */
package com.jalmetec.aday.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalmetec.aday.item.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

	@Test
	public void storesAndReadsEachTypeInTheSharedStore() {
		SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
		session.putString("s", "metin");
		session.putBoolean("b", true);
		session.putInt("i", 7);
		session.putFloat("f", 1.5f);
		session.putLong("l", 9L);
		VideoItem video = new VideoItem();
		video.baslik = "Tanitim";
		session.putObject("o", video);

		SessionManager other = new SessionManager(RuntimeEnvironment.getApplication());
		assertEquals("metin", other.getString("s", null));
		assertTrue(other.getBoolean("b", false));
		assertEquals(7, other.getInt("i", 0));
		assertEquals(1.5f, other.getFloat("f", 0f), 0f);
		assertEquals(9L, (long) other.getLong("l", 0L));
		assertEquals("Tanitim", other.getObject("o", VideoItem.class).baslik);
		// A key that was never written gives null from getObject.
		assertEquals(null, other.getObject("missing", VideoItem.class));
	}

	@Test
	public void refusesANullObjectAnEmptyKeyAndTheWrongType() {
		final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
		// A null object and an empty key are both refused when written.
		assertThrows(IllegalArgumentException.class, () -> session.putObject("o", null));
		assertThrows(IllegalArgumentException.class, () -> session.putObject("", new VideoItem()));
		// A plain String can be stored as an object, but reading it back as a VideoItem must throw
		// IllegalArgumentException instead of returning a value.
		session.putObject("text", "duz metin");
		assertThrows(IllegalArgumentException.class, () -> session.getObject("text", VideoItem.class));
	}
}
