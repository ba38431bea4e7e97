package client.app

/** An error that a request's response came back with. */
interface ResponseError {
    val errorMessage: String?
}
