package app.model

/** The data of AsrApi.getServerTime; nothing reads its fields. */
class ServerTime
