/*
 * Turns an in-memory byte array into an android Uri under the bytes scheme by building a
 * java.net.URL whose custom handler serves that array. BytesHandler hands each opened URL a
 * ByteUrlConnection, and that connection returns a stream over the same array.
 */
package com.zentezo.walrus.pag.audio.exoplayer;

import android.net.Uri;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

class UriByteDataHelper {

    public UriByteDataHelper() {
    }

    public static Uri getUri(byte data[]) {
        MethodTracer.onMethodEnter(56600);
        URL url;
        Uri uri;
        try {
            // Passing a handler lets URL accept the non-standard bytes protocol, which would
            // otherwise throw MalformedURLException.
            url = new URL(null, "bytes:///audio", new BytesHandler(data));
            uri = Uri.parse(url.toURI().toString());
        } catch (MalformedURLException e) {
            // Checked URL and URI errors are rethrown unchecked, after the tracer exit is
            // recorded.
            RuntimeException exception = new RuntimeException(e);
            MethodTracer.onMethodExit(56600);
            throw exception;
        } catch (URISyntaxException e) {
            RuntimeException exception = new RuntimeException(e);
            MethodTracer.onMethodExit(56600);
            throw exception;
        }
        MethodTracer.onMethodExit(56600);
        return uri;
    }

    public static class BytesHandler extends URLStreamHandler {
        byte mData[];

        public BytesHandler(byte data[]) {
            // Keeps the caller's array by reference, so later changes to it show in every stream.
            this.mData = data;
        }

        @Override
        public URLConnection openConnection(URL url) throws IOException {
            MethodTracer.onMethodEnter(56599);
            ByteUrlConnection connection = new ByteUrlConnection(url, mData);
            MethodTracer.onMethodExit(56599);
            return connection;
        }
    }

    public static class ByteUrlConnection extends URLConnection {
        byte mData[];

        public ByteUrlConnection(URL url, byte[] data) {
            super(url);
            this.mData = data;
        }

        /**
         * There is nothing to connect to, because the data is already in memory.
         */
        @Override
        public void connect() throws IOException {

        }

        @Override
        public InputStream getInputStream() throws IOException {
            MethodTracer.onMethodEnter(56598);
            // Each call gives a fresh stream positioned at the start of the array.
            ByteArrayInputStream stream = new ByteArrayInputStream(mData);
            MethodTracer.onMethodExit(56598);
            return stream;
        }
    }
}
