package nl.velrevan.android.util;

/**
 * Thrown when a Base64 string cannot be decoded.
 */
public class Base64DecoderException extends Exception {

	/**
	 * Fixed so serialized instances stay compatible while the fields do not change.
	 */
	private static final long serialVersionUID = 1L;

	public Base64DecoderException(String message) {
		super(message);
	}
}
