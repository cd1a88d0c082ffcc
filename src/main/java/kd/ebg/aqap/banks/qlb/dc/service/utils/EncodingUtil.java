/*
 * Turns text into bytes in the named charset, which Charset.forName must recognise.
 */
package kd.ebg.aqap.banks.qlb.dc.service.utils;

import java.nio.charset.Charset;

public class EncodingUtil {

    public static byte[] encode(String text, String charset) {
        return text.getBytes(Charset.forName(charset));
    }
}
