/*
 * Declares the steps of one HTTP exchange on a connection: writing request headers, opening a sink
 * for the request body, flushing and finishing the request, reading response headers, sizing and
 * opening the response body, and cancelling.
 */
package app.net.exchange;

import http.Request;
import http.ResponseBuilder;
import http.Response;

import connection.Connection;

import streams.Sink;
import streams.Source;

import java.io.IOException;
import java.net.ProtocolException;

public interface ExchangeCodec {
    void cancel();

    Connection connection();

    void finishRequest();

    void flushRequest();

    Sink createRequestBody(Request request, long contentLength) throws ProtocolException;

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response);

    Source openResponseBody(Response response);

    void writeRequestHeaders(Request request) throws IOException;
}
