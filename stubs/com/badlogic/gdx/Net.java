// Stand-in for the engine's network access (libGDX Net, Gdx.net): written from the game's calls; the backend implements it.
package com.badlogic.gdx;

import com.badlogic.gdx.net.HttpStatus;

import java.nio.charset.StandardCharsets;

public interface Net {
    /** Sends the request; the answer comes on the network thread, a request that cannot be built fails on the game loop. */
    void sendHttpRequest(HttpRequest request, HttpResponseListener listener);

    void openURI(String uri);

    class HttpRequest {
        /** E.g. "GET". */
        public String httpMethod;
        public String url;
        /** Timeout in milliseconds; 0 or less means none. */
        public int timeOut;
        /** Body to send, or null. */
        public String content;

        public HttpRequest() {
        }

        public HttpRequest(String httpMethod) {
            this.httpMethod = httpMethod;
        }
    }

    class HttpResponse {
        private final HttpStatus status;
        private final byte[] body;

        public HttpResponse(int statusCode, byte[] body) {
            this.status = new HttpStatus(statusCode);
            this.body = body;
        }

        /** The body as text (UTF-8). */
        public String getResultAsString() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public byte[] getResult() {
            return body;
        }

        public HttpStatus getStatus() {
            return status;
        }
    }

    interface HttpResponseListener {
        void handleHttpResponse(HttpResponse response);

        void failed(Throwable failure);
    }
}
