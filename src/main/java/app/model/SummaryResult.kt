package app.model

/** The data of AsrApi.summarize: the highlights that loadLanguageInfo stores on the subtitle. */
class SummaryResult(val summary: List<String>? = null)
