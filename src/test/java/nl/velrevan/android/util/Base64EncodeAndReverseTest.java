/*
 * Captures what Base64EncodeAndReverse.main prints. It checks that there is one put line per
 * ALL_TIPS_MAP entry, in key order, each holding the reversed Base64 of that tip's text.
 */
package nl.velrevan.android.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class Base64EncodeAndReverseTest {

    @Test
    public void mainPrintsOnePutLinePerTipWithItsReversedBase64() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out));
        try {
            Base64EncodeAndReverse.main(new String[0]);
        } finally {
            // System.out is restored in finally, so a failing main does not leave later tests
            // printing into the buffer.
            System.setOut(stdout);
        }
        List<String> puts = new ArrayList<String>();
        for (String line : out.toString().split("\n")) {
            if (line.startsWith("put(")) {
                puts.add(line);
            }
        }
        assertEquals(Base64EncodeAndReverse.ALL_TIPS_MAP.size(), puts.size());
        for (int i = 0; i < puts.size(); i++) {
            // The keys are taken to be 0 to size-1.
            String text = Base64EncodeAndReverse.ALL_TIPS_MAP.get(Long.valueOf(i));
            // This uses the platform default charset for the bytes, then Base64-encodes them and
            // reverses the string.
            String reversed = new StringBuilder(java.util.Base64.getEncoder().encodeToString(text.getBytes())).reverse().toString();
            assertEquals("put(new Long(TIPS_START_INDEX+" + i + "), \"" + reversed + "\");", puts.get(i));
        }
    }
}
