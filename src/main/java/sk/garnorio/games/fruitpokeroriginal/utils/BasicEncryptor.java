/*
 * Obscures short strings by embedding their bytes, in order, among random filler letters in a
 * 32-byte block, XORing that with a constructor secret and a per-call key, and hex-encoding the
 * result. decrypt reverses the steps: hex to bytes, the same XOR, then dropping every byte that
 * matches a filler letter. Because filler positions and letters come from a time-seeded Random,
 * encrypting the same value twice gives different output.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import sk.garnorio.games.fruitpokeroriginal.Log;

public class BasicEncryptor {
	
	protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();

	private final byte[] secret;
	private Random random = new Random(new Date().getTime());
	/**
	 * Filler alphabet: decrypt strips any byte equal to one of these letters, so a value
	 * round-trips only if it contains none of them.
	 */
	private String waste = "qdghjkzxcvyiobpwnmQDGHJKZXCVYIOBPWNM";
	
	public BasicEncryptor(String secret) {
		this.secret = secret.getBytes();
	}
	
	
	//### HELPERS
	
	private String bytesToHexString(byte[] bytes) {
	    char[] hexChars = new char[bytes.length * 2];
	    for ( int j = 0; j < bytes.length; j++ ) {
	        // Masking with 0xFF turns negative bytes into 0 to 255, so 0xAF becomes 'A','F' rather
	        // than using a negative index.
	        int v = bytes[j] & 0xFF;
	        hexChars[j * 2] = hexArray[v >>> 4];
	        hexChars[j * 2 + 1] = hexArray[v & 0x0F];
	    }
	    return new String(hexChars);
	}
	
	private byte[] hexStringToBytes(String hex) {
	    int len = hex.length();
	    // Expects an even-length string of hex digits, two per byte.
	    byte[] data = new byte[len / 2];
	    for (int i = 0; i < len; i += 2) {
	        data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
	                             + Character.digit(hex.charAt(i+1), 16));
	    }
	    return data;
	}
	
	//### PUBLIC

	public String encrypt(String value, String encryptionKey) throws EncryptDecryptException {
		try {
			// Order is filler first, then XOR, then hex; decrypt undoes these in reverse.
			return bytesToHexString(new String(addWasteAndDoXor(value.getBytes(), encryptionKey.getBytes())).getBytes());
		} catch (Exception e) {
			throw new EncryptDecryptException();
		}
	}
	
	

	public String decrypt(String value, String encryptionKey) throws EncryptDecryptException {
		try {
			byte[] bytes = hexStringToBytes(value);
			return new String(doXorAndRemoveWaste(bytes, encryptionKey.getBytes()));
		} catch (Exception e) {
			throw new EncryptDecryptException();
		}
	}
	
	
	//### PRIVATE
	
	private byte[] doXorAndRemoveWaste(byte[] originalValue, byte[] secondKey) {
		byte[] xord = xor(originalValue, secondKey);
		byte[] withoutWaste = removeWaste(xord);
		return withoutWaste;
	}

	private byte[] addWasteAndDoXor(byte[] originalValue, byte[] secondKey) {
		byte[] withWaste = addWaste(originalValue);
		byte[] xord = xor(withWaste, secondKey);
		return xord;
	}
	
	public byte[] xor(byte[] originalValue, byte[] secondKey) {
		Log.trace("Doing XOR for value: "+new String(originalValue));
		Log.trace("Doing XOR for secret2 of length: "+secondKey.length);
		
		byte[] cryptoBytes = new byte[originalValue.length];
		
		// j and k wrap independently: with a 3-byte secret and a 5-byte key, byte 7 uses secret[1]
		// and key[2].
		for (int i = 0, j = 0, k = 0; i < originalValue.length; i++, j++, k++) {
			if (j >= secret.length) j = 0;
			if (k >= secondKey.length) k = 0;
			// XOR with the same two keys is its own inverse, so this method serves both
			// directions.
			cryptoBytes[i] = (byte) (originalValue[i] ^ secret[j] ^ secondKey[k]);
		}
		
		Log.trace("Doing XOR result: "+new String(cryptoBytes));
		return cryptoBytes;
	}

	private byte[] removeWaste(byte[] xord) {
		List<Byte> whithoutWaste = new ArrayList<Byte>();
		for (byte b : xord) {
			// Each byte is tested as a one-character string against the filler letters.
			if (!this.waste.contains(new String(new byte[]{b}))) {
				whithoutWaste.add(b);
			}
		}
		byte[] removed = new byte[whithoutWaste.size()];
		for (int i = 0; i < removed.length; i++) {
			removed[i] = whithoutWaste.get(i);
		}
		Log.trace("Removed waste: "+new String(removed));
		return removed;
	}

	// Adding waste to formated input value
	// Filling a 32 byte array with waste and embedding given bytes, in order, at random places
	// formated bytes .... |e|v|e|n|t|s|1|2|3|4|5| [11]
	// embedded with add waste ... w|a|s||t|s|1|w|4||e|5| [32]
	
	private byte[] addWaste(byte[] orginal) {
		
		// The output is always 32 bytes, whatever the input length.
		byte[] wasted = new byte[32];
		
		// Fill wasted bytes with waste
		for (int i = 0; i < wasted.length; i++) {
			wasted[i] = waste.getBytes()[random.nextInt(waste.getBytes().length)];
		}
		
		// Fill pivots (places where to put original bytes)
		Set<Integer> pivot = new HashSet<Integer>();
		// The set keeps drawing until it holds one distinct position per input byte.
		while (pivot.size() < orginal.length) {
			pivot.add(random.nextInt(wasted.length));
		}
		List<Integer> pivotList = new ArrayList<Integer>(pivot);
		// Sorting keeps the input order: input "ab" with pivots {17, 4} puts 'a' at 4 and 'b' at
		// 17.
		Collections.sort(pivotList);
		
		// Fill wasted array with original
		for (int i = 0; i < orginal.length; i++) {
			wasted[pivotList.get(i)] = orginal[i];
		}

		Log.trace("---------------------------------------");
		Log.trace("Adding waste");
		Log.trace("Before: "+new String(orginal));
		Log.trace("After:  "+ new String(wasted));
		
		return wasted;
	}

	
	

}
