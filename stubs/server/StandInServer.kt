package stubs.server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the app's servers, which cannot be had here: one HTTP server on this machine
 * (loopback) that hands each request to the first feature's routes that take its path. The
 * README's start command and the tests start it and point the app's server setting at [url].
 */
class StandInServer(private val routes: List<Routes>) {

    /** One feature's part of the server, with its own state. */
    interface Routes {
        fun handles(path: String): Boolean
        fun dispatch(request: RecordedRequest): MockResponse
    }

    private val server = MockWebServer()

    val url: String get() = server.url("/").toString()

    /** Starts it on [port], or on a free one with 0. */
    fun start(port: Int = 0): StandInServer = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath ?: return MockResponse().setResponseCode(400)
                return routes.firstOrNull { it.handles(path) }?.dispatch(request)
                    ?: MockResponse().setResponseCode(404)
            }
        }
        server.start(java.net.InetAddress.getLoopbackAddress(), port)
    }

    fun shutdown() = server.shutdown()
}
