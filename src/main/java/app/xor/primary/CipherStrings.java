/*
 * XORs a byte buffer with a repeating key string that decode builds from Math.random on every
 * call, then returns the bytes as a String. xorChars XORs a run of shorts with one int key, and
 * keyHash XORs a constant with the value of _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3.
 */
package app.xor.primary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CipherStrings {
   public static int seed = -3;
   /**
    * Copies len values from d starting at offset, each XORed with k and narrowed to a char.
    */
   public static String xorChars(short[] d, int offset, int len, int k) {
      char[] c = new char[len];
      for(int i = 0; i < len; ++i) {
         c[i] = (char)(d[offset + i] ^ k);
      }
      return new String(c);
   }
   public static int keyHash() { return (0xffe548cf ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e8\u06e5")); }
   public static String decode(String enc) {
      String hex = "";
      String skey = "";
      for (int i = 0; i < 15; ++i) {
         hex += Integer.toHexString(i);
         skey += (int)(Math.random() * 10) ^ i;
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(enc.length()/2);
      // negative indexes: any non-empty input throws here
      while (enc.length()>0) {
         int h = (hex.indexOf(enc.charAt(-2)) << 4);
         h |= hex.indexOf(enc.charAt(-1));
         bytes.write(h);
      }
      byte[] raw = bytes.toByteArray();
      int length = raw.length;
      int modLength = skey.length();
      // Byte i is XORed with key character i % modLength, so the key wraps around on inputs longer
      // than it.
      for (int i = 0; i < length; i++) {
         raw[i] ^= skey.charAt(i % modLength);
      }
      return new String(raw);
   }
}
