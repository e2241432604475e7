package media.extractor.adts;

import androidx.annotation.Nullable;

import app.decode.quaternary.d_2;
import media.extractor.adts.h0;
import media.extractor.adts.k;
import app.decode.quaternary.h;
import app.decode.quaternary.i;
import app.decode.quaternary.j;
import app.decode.quaternary.l;
import app.decode.quaternary.s;
import app.decode.quaternary.t;
import app.crypto.r1.e_2;
import app.crypto.r1.v;
import app.crypto.r1.w;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts data from the ADTS container format.
 */
public final class AdtsExtractor implements h {

    static {
        // Builds a factory for new instances; the result is not kept.
        l factory = () -> new h[]{new AdtsExtractor()};
    }

    /**
     * Flag to force enable seeking using a constant bitrate assumption in cases where seeking would
     * not otherwise be possible.
     */
    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING = 1;

    /**
     * Each call to c() reads at most this many bytes into buffer, and a short read is passed on as
     * it is.
     */
    private static final int MAX_PACKET_SIZE = 2 * 1024;

    // "ID3" read as a 24-bit value.
    private static final int ID3_TAG = 4801587;

    /**
     * The maximum number of bytes to search when sniffing.
     */
    private static final int MAX_SNIFF_BYTES = 8 * 1024;

    /**
     * Caps the frame scan in calculateAverageFrameSize so that a long stream is not read to its
     * end before playback.
     */
    private static final int NUM_FRAMES_FOR_AVERAGE_FRAME_SIZE = 1000;

    /**
     * Marks averageFrameSize as not computed or as having no valid frames. It is also compared
     * with input.e() to detect an unknown input length.
     */
    private static final int LENGTH_UNSET = -1;

    /**
     * Compared with reader.j(); while it equals this, no constant-bitrate seek map is built.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    private static final int RESULT_END_OF_INPUT = -1;

    private static final int RESULT_CONTINUE = 0;

    public final int flags;

    public final k reader;

    public final w buffer;

    public final w scratch;

    public final v scratchBits;

    public long timestampOffset;
    public int averageFrameSize;

    public boolean scanned;
    public boolean seekMapSent;
    public boolean outputFormatSent;

    @Nullable
    public j output;

    public long firstFramePosition;

    /**
     * Creates a new extractor for ADTS bitstreams.
     */
    public AdtsExtractor() {
        this(0);
    }

    public AdtsExtractor(int flags) {
        this.flags = flags;
        reader = new k(true);
        buffer = new w(MAX_PACKET_SIZE);
        averageFrameSize = LENGTH_UNSET;
        // -1 means not yet set. Only the first call to skipId3Tag fills it in.
        firstFramePosition = -1;
        // Ten bytes is the size of the ID3 header read in skipId3Tag. scratchBits wraps the same
        // array, so it sees whatever was last peeked into scratch.a.
        scratch = new w(10);
        scratchBits = new v(scratch.a);
    }

    /**
     * Example: 372 bytes and 23219 us give 372 * 8 * 1000000 / 23219 = 128170. A durationUs of 0
     * throws ArithmeticException.
     */
    public static int computeBitrate(int averageFrameSize, long durationUs) {
        return (int) ((averageFrameSize * 8 * 1000000L) / durationUs);
    }

    public final void calculateAverageFrameSize(i input)
            throws IOException, InterruptedException {
        if (scanned) {
            // If the calculation already finished or the stream was found malformed, return.
            return;
        }
        int numValidFrames = 0;
        long totalValidFramesSize = 0;
        averageFrameSize = LENGTH_UNSET;
        input.g();
        // An ID3 tag is only looked for when the scan starts at the beginning of the input.
        if (input.getPosition() == 0) {
            skipId3Tag(input);
        }
        try {
            // Peek frame headers and add up the frame sizes.
            while (input.f(scratch.a, 0, 2, true)) {
                scratch.L(0);
                int syncBytes = scratch.E();
                if (!k.l(syncBytes)) {
                    // Invalid frame. Cannot be considered valid length.
                    numValidFrames = 0;
                    break;
                }
                // This peek overwrites the sync bytes at scratch.a[0], so the size bits below come
                // from these four bytes.
                if (!input.f(scratch.a, 0, 4, true)) {
                    break;
                }
                scratchBits.o(14);
                int frameSize = scratchBits.h(13);
                // The six header bytes are already peeked, so the skip is frameSize - 6. For
                // example, 371 gives 365.
                if (frameSize <= 6) {
                    // This frame is invalid. Either the skip amount will be wrong, or there is a corrupt
                    // frame.
                    scanned = true;
                    throw new ParserException("Malformed ADTS stream");
                }
                totalValidFramesSize += frameSize;
                // The frame counted here is not skipped, because the scan stops anyway.
                if (++numValidFrames == NUM_FRAMES_FOR_AVERAGE_FRAME_SIZE) {
                    break;
                }
                if (!input.m(frameSize - 6, true)) {
                    break;
                }
            }
        } catch (EOFException e) {
            // The input ended inside a frame; keep the frames counted so far.
        }
        input.g();
        if (numValidFrames > 0) {
            // Integer division. For example, 3 frames totalling 1000 bytes average 333.
            averageFrameSize = (int) (totalValidFramesSize / numValidFrames);
        } else {
            averageFrameSize = LENGTH_UNSET;
        }
        scanned = true;
    }

    @Override
    public boolean b(i input) throws IOException, InterruptedException {
        // Sniffing needs at least four consecutive frame syncs. The sizes of the frames before the
        // fourth must add up to more than 188 bytes.
        int startPosition = skipId3Tag(input);
        int headerPosition = startPosition;
        int validFramesSize = 0;
        int validFramesCount = 0;
        while (true) {
            // Read only the first two bytes of the frame header.
            input.n(scratch.a, 0, 2);
            scratch.L(0);
            if (k.l(scratch.E())) {
                // We've found a frame sync.
                if (++validFramesCount >= 4 && validFramesSize > 188) {
                    break;
                }
                // Retrieve frame size.
                input.n(scratch.a, 0, 4);
                scratchBits.o(14);
                int frameSize = scratchBits.h(13);
                if (frameSize <= 6) {
                    // Invalid frame size. Cannot be considered valid.
                    return false;
                }
                // Skip the rest of the frame.
                input.j(frameSize - 6);
                validFramesSize += frameSize;
            } else {
                // Not a frame sync. Reset the counters.
                validFramesCount = 0;
                validFramesSize = 0;
                // If invalid, restart at the next byte.
                input.g();
                // The search gives up 8192 bytes after the end of any ID3 tags. With a 10-byte
                // tag, that happens when headerPosition reaches 8202.
                if (++headerPosition - startPosition >= MAX_SNIFF_BYTES) {
                    // Searched too many bytes.
                    return false;
                }
                input.j(headerPosition);
            }
        }
        return true;
    }

    @Override
    public int c(i input, s seekPosition)
            throws IOException, InterruptedException {

        long inputLength = input.e();

        // The no-argument constructor passes flags 0, so constant-bitrate seeking only happens
        // when flag 1 is given and the length is known.
        boolean canUseConstantBitrate = (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0
                && inputLength != LENGTH_UNSET;
        boolean hasCalculatedAverageFrameSize = false;
        if (canUseConstantBitrate) {
            calculateAverageFrameSize(input);
            hasCalculatedAverageFrameSize = true;
        }

        int bytesRead = input.read(buffer.a, 0, MAX_PACKET_SIZE);
        boolean readEnd = bytesRead == RESULT_END_OF_INPUT;
        // This runs before the end-of-input return, so an empty or finished stream still gets a
        // seek map.
        maybeOutputSeekMap(inputLength, hasCalculatedAverageFrameSize, readEnd);
        if (readEnd) {
            return RESULT_END_OF_INPUT;
        }

        // Feed whatever data we have to the reader, regardless of whether the read finished or not.
        buffer.L(0);
        buffer.K(bytesRead);

        // e() clears this flag, so after a seek the reader restarts at the new timestampOffset.
        if (!outputFormatSent) {
            // Start the reader's packet at the seek timestamp.
            reader.f(timestampOffset, 4);
            outputFormatSent = true;
        }

        reader.b(buffer);

        return RESULT_CONTINUE;
    }

    @Override
    public void d(j output) {
        this.output = output;
        reader.d(output, new h0.d_2(0, 1));
        output.s();
    }

    @Override
    public void e(long position, long timeUs) {
        // The next c() call restarts the reader's packet with this timestamp.
        outputFormatSent = false;
        reader.c();
        timestampOffset = timeUs;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public final t createSeekMap(long inputLength) {
        int bitrate = computeBitrate(averageFrameSize, reader.j());
        return new d_2(inputLength, firstFramePosition, bitrate, averageFrameSize);
    }

    /**
     * Outputs a seek map unless one has already been output, or constant bitrate seeking can be
     * used but the reader's duration is not yet known and the input has not ended.
     *
     * @param inputLength               The length of the stream in bytes, or -1 if the length of the
     *                                  stream is unknown.
     * @param hasCalculatedAverageFrameSize Whether {@link #calculateAverageFrameSize(i)} has been
     *                                  called to calculate {@link #averageFrameSize}.
     * @param readEnd                   Whether the input stream has ended.
     */
    public final void maybeOutputSeekMap(
            long inputLength, boolean hasCalculatedAverageFrameSize, boolean readEnd) {
        if (seekMapSent) {
            return;
        }

        // averageFrameSize > 0 excludes LENGTH_UNSET, and it also excludes a scan that found no
        // valid frame.
        boolean usingConstantBitrateSeeking = hasCalculatedAverageFrameSize && averageFrameSize > 0;
        if (usingConstantBitrateSeeking && reader.j() == TIME_UNSET && !readEnd) {
            // Wait until the reader reports a duration.
            return;
        }

        // This is set by d(). Calling c() before d() leaves it null here.
        j output = this.output;
        e_2.e(output);
        if (usingConstantBitrateSeeking && reader.j() != TIME_UNSET) {
            output.p(createSeekMap(inputLength));
        } else {
            // This is used when constant-bitrate seeking is off, or when the input ended before
            // the reader reported a duration.
            output.p(new t.b_2(TIME_UNSET));
        }
        seekMapSent = true;
    }

    /**
     * Skips any ID3 headers.
     *
     * @param input The input from which to skip the ID3 headers.
     * @return The total number of bytes skipped.
     */
    public final int skipId3Tag(i input) throws IOException, InterruptedException {
        // This shadows the field. It counts bytes skipped in this call only.
        int firstFramePosition = 0;
        while (true) {
            input.n(scratch.a, 0, 10);
            scratch.L(0);
            if (scratch.B() != ID3_TAG) {
                break;
            }
            scratch.M(3);
            int length = scratch.x();
            // Each tag adds its 10-byte header plus its body length. For example, a body of 1000
            // gives 1010.
            firstFramePosition += 10 + length;
            input.j(length);
        }
        input.g();
        input.j(firstFramePosition);
        if (this.firstFramePosition == -1) {
            this.firstFramePosition = firstFramePosition;
        }
        return firstFramePosition;
    }
}
