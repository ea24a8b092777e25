package oauth

import javax.net.ssl.HostnameVerifier
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * TLS parts taken from OkHttp.
 */
object OkHttpTls {
    /** OkHttp's own RFC 2818 hostname check. */
    fun createHostnameVerifier(): HostnameVerifier = OkHostnameVerifier
}
