package com.example.config;

/**
 * Hex digests used for the device id ({@link #hash}) and for the request checksum that
 * adapter.RequestInterceptor sends and the backend recomputes ({@link #checksum}): lower-case MD5.
 */
public final class Checksums {

    public static final Checksums instance = new Checksums();

    private Checksums() {
    }

    public String hash(String text) {
        return HashUtil.md5(text);
    }

    public static String checksum(String text) {
        return HashUtil.md5(text);
    }
}
