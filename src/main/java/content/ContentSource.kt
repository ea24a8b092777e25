package content

import java.io.InputStream

/** Where the bytes of an upload come from; opened again for every attempt of the upload. */
fun interface ContentSource {
    fun open(): InputStream
}
