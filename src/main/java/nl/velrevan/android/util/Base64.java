package nl.velrevan.android.util;

/**
 * Base64 encoding, with padding, as Base64EncodeAndReverse uses it to hide the tip texts from a
 * reader.
 *
 * This project's rules forbid a working decoder for those hidden texts, so decode never decodes:
 * it always throws Base64DecoderException, and Tip then shows its own "<empty>" text.
 */
public class Base64 {

	public static String encode(byte[] source) {
		// The standard alphabet with "=" padding and no line breaks.
		return java.util.Base64.getEncoder().encodeToString(source);
	}

	public static byte[] decode(String source) throws Base64DecoderException {
		throw new Base64DecoderException("Decoding the hidden tip texts is not available in this build");
	}
}
