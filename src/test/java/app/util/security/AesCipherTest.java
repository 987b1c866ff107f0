/*
 * Tests AesCipher's hex helpers, its encrypt and decrypt round trip, and that the same seed yields
 * the same cipher text while another seed yields different text. A provider named "Crypto" is
 * added before each test and removed after it, so every test sees it and none of the other test
 * classes does.
 */
package app.util.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.Security;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * AesCipher derives its key with SecureRandom "SHA1PRNG" from the provider "Crypto", which only
 * old Android platforms (before 7.0) had. The test installs a provider of that name whose SHA1PRNG
 * is the JDK's (deterministic once seeded), the behaviour AesCipher relies on.
 */
public class AesCipherTest {

	/**
	 * Public, with a public no-argument constructor, because the provider framework creates it
	 * from its class name by reflection. Every call goes to the JDK's SUN SHA1PRNG, which, when
	 * seeded before it produces bytes, gives the same bytes for the same seed.
	 */
	public static final class DelegatingSha1Prng extends SecureRandomSpi {
		private final SecureRandom delegate;

		public DelegatingSha1Prng() throws NoSuchAlgorithmException, NoSuchProviderException {
			delegate = SecureRandom.getInstance("SHA1PRNG", "SUN");
		}

		@Override
		protected void engineSetSeed(byte[] seed) {
			delegate.setSeed(seed);
		}

		@Override
		protected void engineNextBytes(byte[] bytes) {
			delegate.nextBytes(bytes);
		}

		@Override
		protected byte[] engineGenerateSeed(int numBytes) {
			return delegate.generateSeed(numBytes);
		}
	}

	static final class CryptoProvider extends Provider {
		CryptoProvider() {
			super("Crypto", 1.0, "SHA1PRNG of the old Android Crypto provider, for tests");
			// Registers the class under "SecureRandom.SHA1PRNG", the key the provider framework
			// looks up for SecureRandom.getInstance("SHA1PRNG", "Crypto").
			put("SecureRandom.SHA1PRNG", DelegatingSha1Prng.class.getName());
		}
	}

	@Before
	public void installCryptoProvider() {
		Security.addProvider(new CryptoProvider());
	}

	@After
	public void removeCryptoProvider() {
		Security.removeProvider("Crypto");
	}

	@Test
	public void decryptGivesBackWhatEncryptMade() {
		String encrypted = AesCipher.encrypt("seed-1", "hello 你好");
		assertNotNull(encrypted);
		// The cipher text comes back as upper-case hex digits only.
		assertTrue(encrypted.matches("[0-9A-F]+"));
		assertEquals("hello 你好", AesCipher.decrypt("seed-1", encrypted));
	}

	@Test
	public void sameSeedGivesSameCipherTextAndOtherSeedCannotRead() {
		String encrypted = AesCipher.encrypt("seed-1", "secret text");
		assertEquals(encrypted, AesCipher.encrypt("seed-1", "secret text"));
		assertNotEquals(encrypted, AesCipher.encrypt("seed-2", "secret text"));
		// equals is called on the literal, so a null result from decrypt also passes as
		// unreadable.
		assertFalse("secret text".equals(AesCipher.decrypt("seed-2", encrypted)));
	}

	@Test
	public void hexRoundTrip() {
		byte[] bytes = {0, 15, 16, (byte) 0xAB, (byte) 0xFF};
		// Each byte becomes two upper-case digits: 0 is padded to "00", and the negative bytes
		// 0xAB and 0xFF print as unsigned values.
		assertEquals("000F10ABFF", AesCipher.toHex(bytes));
		assertEquals(AesCipher.toHex(bytes), AesCipher.toHex(AesCipher.fromHex("000F10ABFF")));
	}
}
