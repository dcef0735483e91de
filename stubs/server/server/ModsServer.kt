// Stand-in for the mods server, which is not to be had: serves the posts list, the mods' files and
// their pictures from stubs/server/data on this machine, at the address of R.string.mods_url.
package server

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

object ModsServer {
    const val ADDRESS = "http://127.0.0.1:38411"
    private var server: HttpServer? = null

    fun start() {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 38411), 0).apply {
            createContext("/") { exchange ->
                val file = File("stubs/server/data", exchange.requestURI.path)
                if (file.isFile) {
                    exchange.sendResponseHeaders(200, file.length())
                    file.inputStream().use { it.copyTo(exchange.responseBody) }
                } else {
                    exchange.sendResponseHeaders(404, -1)
                }
                exchange.close()
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
