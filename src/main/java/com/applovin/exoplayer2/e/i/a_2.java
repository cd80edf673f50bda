/*
 * Implements h_2 for one stream format. The sniff method skips leading tags, then accepts the
 * input once four frames in a row carry the sync word and valid sizes. The read method pushes up
 * to 2786 bytes per call through the buffer c into the helper b_3. Output setup wires b_3 to the
 * output and registers a fixed v.b. Seeking clears the flag d so that the next read repeats b_3's
 * start call.
 */
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i_2;
import com.applovin.exoplayer2.e.j_2;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.e.u;
import com.applovin.exoplayer2.l.y;

import java.io.IOException;

public final class a_2 implements h_2 {

    public static final l a = OooO00o_2.OooO00o_6;
    private final b b_3 = new b();
    private final y c = new y(2786);
    /**
     * True once b_3.a(0L, 4) has run since construction or the last seek.
     */
    private boolean d;

    private static h_2[] a() {
        return new h_2[]{new a_2()};
    }

    @Override
    public boolean a(i_2 input) throws IOException {
        y scratch = new y(10);
        int startPos = 0;
        // skip leading ID3 tags
        while (true) {
            input.d(scratch.d(), 0, 10);
            scratch.d(0);
            if (scratch.m() != 4801587) {
                break;
            }
            scratch.e(3);
            int length = scratch.v();
            // Each tag adds its 10 header bytes plus its length to startPos; for example, a tag of
            // length 100 moves startPos by 110.
            startPos += 10 + length;
            input.c(length);
        }
        input.a();
        input.c(startPos);
        int headerPos = startPos;
        int validFramesCount = 0;
        while (true) {
            input.d(scratch.d(), 0, 6);
            scratch.d(0);
            // 2935 is the frame sync word
            if (scratch.i() != 2935) {
                input.a();
                headerPos++;
                // The search gives up once it has moved 8192 bytes past startPos without finding
                // four frames in a row.
                if (headerPos - startPos >= 8192) {
                    return false;
                }
                input.c(headerPos);
                // A miss resets the count, so the four accepted frames must be consecutive.
                validFramesCount = 0;
            } else {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    return true;
                }
                int frameSize = com.applovin.exoplayer2.b.b.a(scratch.d());
                // A frame size of -1 from the header check rejects the input outright.
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes were already peeked, so only the rest of the frame is skipped
                // to reach the next expected sync word.
                input.c(frameSize - 6);
            }
        }
    }

    @Override
    public void a(j_2 output) {
        this.b_3.a(output, new ad.d(0, 1));
        output.a();
        output.a(new com.applovin.exoplayer2.e.v.b(-9223372036854775807L));
    }

    @Override
    public void a(long position, long timeUs) {
        this.d = false;
        this.b_3.a();
    }

    @Override
    public int a(i_2 input, u seekPosition) throws IOException {
        int bytesRead = input.a(this.c.d(), 0, 2786);
        // A -1 read count is passed straight back as the result. Any other count is handed on, and
        // the method returns 0.
        if (bytesRead == -1) {
            return -1;
        }
        this.c.d(0);
        this.c.c(bytesRead);
        // The start call on b_3 runs only on the first read after construction or a seek.
        if (!this.d) {
            this.b_3.a(0L, 4);
            this.d = true;
        }
        this.b_3.a(this.c);
        return 0;
    }

    @Override
    public void c() {
    }

    public static h_2[] OooO00o() {
        return a();
    }

}
