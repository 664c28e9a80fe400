package app.order

/**
 * The data of AsrApi.getPriceEstimate: the human-transcription price that HumanTranscriptionLayout.setPrice
 * shows (finish time, processing duration, price, minimum price, price per minute).
 */
class PriceEstimate(
    val time: Long = 0L,
    val processDuration: String? = null,
    val price: Double = 0.0,
    val minimumPrice: Double = 0.0,
    val unitPrice: Double = 0.0
)
