package app.network.signing;

import g.b0;
import g.f0;
import g.l0.f.f_2;
import g.u;
import g.v;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ui.util.ViewStringHelper;

public final class SignatureInterceptor implements v {

    private String hashStr = "API_SECRET_PLACEHOLDER";
    private String keyStr = "API_KEY_PLACEHOLDER";
    private String keyIdStr = "API_KEY_ID_PLACEHOLDER";

    @Override
    public f0 a(v.a chain) {

        b0 request = ((f_2) chain).f;

        u.a headerBuilder = request.a_4.f();
        headerBuilder.b("", "");
        headerBuilder.a();

        b0.a requestBuilder = new b0.a(request);

        StringBuilder signatureBuilder = ViewStringHelper.newStringBuilder(keyStr + keyIdStr + ":");

        // HTTP method + key + secret + unix time in seconds, hashed with MD5
        String baseSignature = request.b.toUpperCase() + keyStr + hashStr + (System.currentTimeMillis() / 1000L);

        String hashedSignature = null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(baseSignature.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1,3));
            }
            hashedSignature = sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }

        String signature = signatureBuilder.append(hashedSignature).toString();

        requestBuilder.c_4.c("Signature",signature);

        b0 signedRequest = requestBuilder.a();

        f_2 realChain = (f_2) chain;
        return realChain.a(signedRequest, realChain.b, realChain.c, realChain.d_4);
    }

}
