// Stand-in for com.applovin.exoplayer2.l.y (AppLovin SDK's bundled ExoPlayer, obfuscated): a byte array read from a
// position up to a limit. d() is the array, d(position) sets the position, c(limit) sets the limit, e(count)
// skips bytes, i() reads an unsigned 16-bit value, m() an unsigned 24-bit value, v() a synchsafe 28-bit value
// (four bytes of seven bits each), all big-endian.
package com.applovin.exoplayer2.l;

public final class y {
    private final byte[] data;
    private int position;
    private int limit;

    public y(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    public byte[] d() {
        return data;
    }

    public void d(int position) {
        this.position = position;
    }

    public void c(int limit) {
        this.limit = limit;
    }

    public void e(int count) {
        position += count;
    }

    public int i() {
        return (next() << 8) | next();
    }

    public int m() {
        return (next() << 16) | (next() << 8) | next();
    }

    public int v() {
        return (next() << 21) | (next() << 14) | (next() << 7) | next();
    }

    private int next() {
        return data[position++] & 0xFF;
    }
}
