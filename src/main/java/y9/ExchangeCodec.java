/*
 * Contract whose methods take okhttp3 Requests and Responses and return okio Sinks and Sources, a
 * Response.Builder, and a RealConnection.
 */
package y9;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface ExchangeCodec {
    void a(Request target);

    Sink b(Request target, long size);

    Source c(Response reply);

    void cancel();

    void d();

    void e();

    long f(Response reply);

    Response.Builder g(boolean flag);

    RealConnection h();
}
