/*
 * Produces a Base64 HMAC-SHA1 signature. The text and the key are both UTF-8 encoded, the MAC is
 * computed over the text, and the digest is Base64-encoded. A null text or key throws
 * NullPointerException.
 */
package cn.misalor.studentapp.mqtt;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Tool {
    //Base64_HMAC_SHA1加签密，签名方法
    public static String macSignature(String text, String secretKey) throws InvalidKeyException, NoSuchAlgorithmException {
        Charset charset = Charset.forName("UTF-8");
        String algorithm = "HmacSHA1";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secretKey.getBytes(charset), algorithm));
        // NO_WRAP keeps the Base64 output free of line breaks, so it can serve directly as a
        // password string.
        return new String(Base64.encode(mac.doFinal(text.getBytes(charset)), Base64.NO_WRAP), charset);
    }

}
