package K1

/** The handlers of this package take the same reply type as the http package. */
typealias HttpResponse = http.HttpResponse
