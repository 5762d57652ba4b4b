/*
 * Adds a Signature header to each outgoing OkHttp request before passing it down the chain. The
 * value is the key and key id, a colon, then the hex MD5 digest of the method, key, secret and
 * current second. It therefore changes every second and differs between GET and POST to the same
 * URL.
 */
package app.network.signing;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ui.util.ViewStringHelper;

public final class SignatureInterceptor implements Interceptor {

    private String hashStr = "API_SECRET_PLACEHOLDER";
    private String keyStr = "API_KEY_PLACEHOLDER";
    private String keyIdStr = "API_KEY_ID_PLACEHOLDER";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        HttpUrl.Builder headerBuilder = request.url().newBuilder();
        headerBuilder.addQueryParameter("", "");
        headerBuilder.build();

        Request.Builder requestBuilder = request.newBuilder();

        StringBuilder signatureBuilder = ViewStringHelper.newSB(keyStr + keyIdStr + ":");

        // HTTP method + key + secret + unix time in seconds, hashed with MD5
        String baseSignature = request.method().toUpperCase() + keyStr + hashStr + (System.currentTimeMillis() / 1000L);

        String hashedSignature = null;
        try {
            // getBytes() uses the platform default charset, which changes the digest only if the
            // method, key or secret contain non-ASCII characters.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(baseSignature.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0x100 forces three hex digits and substring(1,3) keeps the last two,
                // so every byte gives exactly two digits; 0x0A becomes "10a" and then "0a".
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1,3));
            }
            hashedSignature = sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }

        String signature = signatureBuilder.append(hashedSignature).toString();

        // header() replaces any Signature header the request already had rather than adding a
        // second one.
        requestBuilder.header("Signature",signature);

        Request signedRequest = requestBuilder.build();

        return chain.proceed(signedRequest);
    }

}
