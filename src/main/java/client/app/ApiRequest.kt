package client.app

/** A request sent to the messaging server. */
interface ApiRequest
