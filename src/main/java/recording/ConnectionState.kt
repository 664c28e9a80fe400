/*
 * RecordState.state holds one of these, or null; the pages also observe it as errorLive.
 */
package recording

/** The speech socket's state (RecordState.state): ZHIYUN_ERROR is a server error, INVALID_TIME its code 206 (bad timestamp). */
enum class ConnectionState {
    NORMAL, CONNECTED, NO_NETWORK, SSL_ERROR, OTHER_ERROR, INVALID_TIME, ZHIYUN_ERROR
}
