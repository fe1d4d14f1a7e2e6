/*
 * Sends one request over the chain's exchange and builds the response from what comes back.
 * Headers are written first, and a body is written only when the method permits one and the
 * request has one. With "Expect: 100-continue" the headers are flushed and response headers are
 * read early, and a returned builder means the body is skipped. Request-side IOExceptions other
 * than RouteException are held when the exchange can retry, so the response can still be read.
 * Informational codes get one more header read before the body is attached and checked.
 */
package app.net.exchange;

import http.Chain;
import http.EventListener;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;
import http.ResponseBody;
import http.ResponseBuilder;

import connection.Connection;
import connection.CountingSink;
import connection.Exchange;

import streams.BufferingSink;

import kotlin.ExceptionsKt;
import failures.RouteException;
import okhttp3.internal.http.HttpMethod;
import util.Util;

import java.io.IOException;
import java.net.ProtocolException;

public final class ExchangeInterceptor implements Interceptor {
    /**
     * When true, a 101 response gets Util.EMPTY_RESPONSE as its body instead of one opened from
     * the exchange.
     */
    public final boolean forWebSocket;

    public ExchangeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // Cleared after the first response-header read, so the branches following later reads act
        // only once.
        boolean startEventPending = true;
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Exchange exchange = realChain.exchange;
        ExchangeCodec codec = exchange.codec;
        EventListener eventListener = exchange.eventListener;
        Connection connection = exchange.connection;
        Request request = realChain.request;
        RequestBody body = request.body;
        // Taken before headers are written and stamped as sentRequestAtMillis on every response
        // built below, including the one that follows an informational reply.
        long currentTimeMillis = System.currentTimeMillis();
        // Set only by the outer catch when the exchange can retry; thrown later only if reading
        // the response also fails.
        IOException heldFailure = null;
        ResponseBuilder responseBuilder = null;
        try {
            try {
                eventListener.getClass();
                codec.writeRequestHeaders(request);
            } catch (IOException e) {
                eventListener.getClass();
                // The failure is recorded on the exchange before it is rethrown, so the outer
                // catch sees an exchange that already knows it failed.
                exchange.exchangeFailed(e);
                throw e;
            }
            // GET-style methods and requests without a body go to the else branch, which only
            // marks the request side done.
            if (HttpMethod.permitsRequestBody(request.method) && body != null) {
                if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                    try {
                        codec.flushRequest();
                    } catch (Exception e) {
                        // flushRequest() declares no IOException, but an IOException is still recorded as a failure
                        if (e instanceof IOException) {
                            eventListener.getClass();
                            exchange.exchangeFailed((IOException) e);
                        }
                        throw e;
                    }
                    // A non-null builder skips the body below and is reused as the response
                    // builder; null lets the body be written as usual.
                    responseBuilder = exchange.readResponseHeaders(true);
                    eventListener.getClass();
                    startEventPending = false;
                }
                if (responseBuilder == null) {
                    // A duplex body is written but its sink is never closed here, and the check
                    // before finishRequest skips it, so the request can stay open while the
                    // response is read.
                    if (body.isDuplex()) {
                        try {
                            codec.flushRequest();
                        } catch (Exception e) {
                            if (e instanceof IOException) {
                                eventListener.getClass();
                                exchange.exchangeFailed((IOException) e);
                            }
                            throw e;
                        }
                        exchange.requestBodyDuplex = true;
                        long contentLength = body.contentLength();
                        eventListener.getClass();
                        // The codec's sink is wrapped in a CountingSink that carries the exchange
                        // and the body's declared contentLength, then buffered for writeTo.
                        CountingSink sink = new CountingSink(exchange, codec.createRequestBody(request, contentLength), contentLength);
                        body.writeTo(new BufferingSink(sink));
                    } else {
                        exchange.requestBodyDuplex = false;
                        long contentLength = body.contentLength();
                        eventListener.getClass();
                        CountingSink sink = new CountingSink(exchange, codec.createRequestBody(request, contentLength), contentLength);
                        BufferingSink bufferedRequestBody = new BufferingSink(sink);
                        body.writeTo(bufferedRequestBody);
                        // Closing the buffered sink ends the non-duplex body before finishRequest
                        // runs.
                        bufferedRequestBody.close();
                    }
                } else {
                    // the request side is done without sending a body
                    exchange.call.messageDone(exchange, true, false, null);
                    // Only in this skipped-body case, and only when connection.streamsReady is
                    // null, is the codec's connection told noNewExchanges().
                    if (connection.streamsReady == null) {
                        codec.connection().noNewExchanges();
                    }
                }
            } else {
                exchange.call.messageDone(exchange, true, false, null);
            }
            // Skipped for duplex bodies, whose sink is still open.
            if (body == null || !body.isDuplex()) {
                try {
                    codec.finishRequest();
                } catch (Exception e) {
                    // finishRequest() declares no IOException, but an IOException is still recorded as a failure
                    if (e instanceof IOException) {
                        exchange.exchangeFailed((IOException) e);
                    }
                    throw e;
                }
            }
        } catch (IOException e) {
            // A RouteException always propagates, as does any IOException when exchange.canRetry
            // is false; otherwise the failure is held and the response read is still attempted.
            if (e instanceof RouteException) {
                throw e;
            } else if (!exchange.canRetry) {
                throw e;
            } else {
                heldFailure = e;
            }
        }
        try {
            if (responseBuilder == null) {
                // Skipped when the 100-continue path already produced a builder.
                responseBuilder = exchange.readResponseHeaders(false);
                if (startEventPending) {
                    eventListener.getClass();
                    startEventPending = false;
                }
            }
            responseBuilder.request = request;
            responseBuilder.protocol = connection.protocol;
            responseBuilder.sentRequestAtMillis = currentTimeMillis;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
            Response response = responseBuilder.build();
            int code = response.code;
            // Codes 100 and 102–199 trigger exactly one further header read; 101 is excluded and
            // stays the final response.
            if (code == 100 || (102 <= code && code < 200)) {
                ResponseBuilder responseBuilder2 = exchange.readResponseHeaders(false);
                if (startEventPending) {
                    eventListener.getClass();
                }
                responseBuilder2.request = request;
                responseBuilder2.protocol = connection.protocol;
                responseBuilder2.sentRequestAtMillis = currentTimeMillis;
                responseBuilder2.receivedResponseAtMillis = System.currentTimeMillis();
                response = responseBuilder2.build();
                code = response.code;
            }
            eventListener.getClass();
            // For example, forWebSocket true with code 101 gives an empty body; the same 101
            // without forWebSocket gets a body opened from the exchange.
            if (this.forWebSocket && code == 101) {
                ResponseBuilder responseBuilder3 = response.newBuilder();
                responseBuilder3.body = Util.EMPTY_RESPONSE;
                response = responseBuilder3.build();
            } else {
                ResponseBuilder responseBuilder4 = response.newBuilder();
                responseBuilder4.body = exchange.openResponseBody(response);
                response = responseBuilder4.build();
            }
            // "Connection: close" in either the request or the response headers, compared
            // case-insensitively, bars the connection from new exchanges.
            if ("close".equalsIgnoreCase(response.request.headers.get("Connection")) || "close".equalsIgnoreCase(response.headers.get("Connection"))) {
                codec.connection().noNewExchanges();
            }
            // A 204 or 205 whose body reports a length above zero fails; -1 (no body) and 0 pass.
            // For example, 204 with length 12 throws "HTTP 204 had non-zero Content-Length: 12".
            if (code == 204 || code == 205) {
                ResponseBody responseBody = response.body;
                long contentLength3 = responseBody == null ? -1 : responseBody.contentLength();
                if (contentLength3 > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("HTTP ");
                    sb.append(code);
                    sb.append(" had non-zero Content-Length: ");
                    ResponseBody responseBody2 = response.body;
                    sb.append(responseBody2 == null ? null : Long.valueOf(responseBody2.contentLength()));
                    throw new ProtocolException(sb.toString());
                }
            }
            return response;
        } catch (IOException readFailure) {
            // The read failure is attached as suppressed to the earlier request failure, which is
            // the one thrown; with no held failure the read failure is thrown as is.
            if (heldFailure != null) {
                ExceptionsKt.addSuppressed(heldFailure, readFailure);
                throw heldFailure;
            }
            throw readFailure;
        }
    }
}
