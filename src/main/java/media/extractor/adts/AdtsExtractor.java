package media.extractor.adts;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.ConstantBitrateSeekMap;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ts.AdtsReader;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts data from the ADTS container format.
 */
public final class AdtsExtractor implements Extractor {

    static {
        // Builds a factory for new instances; the result is not kept.
        ExtractorsFactory factory = () -> new Extractor[]{new AdtsExtractor()};
    }

    /**
     * Flag to force enable seeking using a constant bitrate assumption in cases where seeking would
     * not otherwise be possible.
     */
    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING = 1;

    /**
     * Each call to read() reads at most this many bytes into buffer, and a short read is passed on as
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
     * with input.getLength() to detect an unknown input length.
     */
    private static final int LENGTH_UNSET = -1;

    /**
     * Compared with reader.getSampleDurationUs(); while it equals this, no constant-bitrate seek
     * map is built.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    private static final int RESULT_END_OF_INPUT = -1;

    private static final int RESULT_CONTINUE = 0;

    public final int flags;

    public final AdtsReader reader;

    public final ParsableByteArray buffer;

    public final ParsableByteArray scratch;

    public final ParsableBitArray scratchBits;

    public long timestampOffset;
    public int averageFrameSize;

    public boolean scanned;
    public boolean seekMapSent;
    public boolean outputFormatSent;

    @Nullable
    public ExtractorOutput output;

    public long firstFramePosition;

    /**
     * Creates a new extractor for ADTS bitstreams.
     */
    public AdtsExtractor() {
        this(0);
    }

    public AdtsExtractor(int flags) {
        this.flags = flags;
        reader = new AdtsReader(true);
        buffer = new ParsableByteArray(MAX_PACKET_SIZE);
        averageFrameSize = LENGTH_UNSET;
        // -1 means not yet set. Only the first call to skipId3Tag fills it in.
        firstFramePosition = -1;
        // Ten bytes is the size of the ID3 header read in skipId3Tag. scratchBits wraps the same
        // array, so it sees whatever was last peeked into scratch.getData().
        scratch = new ParsableByteArray(10);
        scratchBits = new ParsableBitArray(scratch.getData());
    }

    /**
     * Example: 372 bytes and 23219 us give 372 * 8 * 1000000 / 23219 = 128170. A durationUs of 0
     * throws ArithmeticException.
     */
    public static int computeBitrate(int averageFrameSize, long durationUs) {
        return (int) ((averageFrameSize * 8 * 1000000L) / durationUs);
    }

    public final void calculateAverageFrameSize(ExtractorInput input)
            throws IOException {
        if (scanned) {
            // If the calculation already finished or the stream was found malformed, return.
            return;
        }
        int numValidFrames = 0;
        long totalValidFramesSize = 0;
        averageFrameSize = LENGTH_UNSET;
        input.resetPeekPosition();
        // An ID3 tag is only looked for when the scan starts at the beginning of the input.
        if (input.getPosition() == 0) {
            skipId3Tag(input);
        }
        try {
            // Peek frame headers and add up the frame sizes.
            while (input.peekFully(scratch.getData(), 0, 2, true)) {
                scratch.setPosition(0);
                int syncBytes = scratch.readUnsignedShort();
                if (!AdtsReader.isAdtsSyncWord(syncBytes)) {
                    // Invalid frame. Cannot be considered valid length.
                    numValidFrames = 0;
                    break;
                }
                // This peek overwrites the sync bytes at scratch.getData()[0], so the size bits below
                // come from these four bytes.
                if (!input.peekFully(scratch.getData(), 0, 4, true)) {
                    break;
                }
                scratchBits.setPosition(14);
                int frameSize = scratchBits.readBits(13);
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
                if (!input.advancePeekPosition(frameSize - 6, true)) {
                    break;
                }
            }
        } catch (EOFException e) {
            // The input ended inside a frame; keep the frames counted so far.
        }
        input.resetPeekPosition();
        if (numValidFrames > 0) {
            // Integer division. For example, 3 frames totalling 1000 bytes average 333.
            averageFrameSize = (int) (totalValidFramesSize / numValidFrames);
        } else {
            averageFrameSize = LENGTH_UNSET;
        }
        scanned = true;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Sniffing needs at least four consecutive frame syncs. The sizes of the frames before the
        // fourth must add up to more than 188 bytes.
        int startPosition = skipId3Tag(input);
        int headerPosition = startPosition;
        int validFramesSize = 0;
        int validFramesCount = 0;
        while (true) {
            // Read only the first two bytes of the frame header.
            input.peekFully(scratch.getData(), 0, 2);
            scratch.setPosition(0);
            if (AdtsReader.isAdtsSyncWord(scratch.readUnsignedShort())) {
                // We've found a frame sync.
                if (++validFramesCount >= 4 && validFramesSize > 188) {
                    break;
                }
                // Retrieve frame size.
                input.peekFully(scratch.getData(), 0, 4);
                scratchBits.setPosition(14);
                int frameSize = scratchBits.readBits(13);
                if (frameSize <= 6) {
                    // Invalid frame size. Cannot be considered valid.
                    return false;
                }
                // Skip the rest of the frame.
                input.advancePeekPosition(frameSize - 6);
                validFramesSize += frameSize;
            } else {
                // Not a frame sync. Reset the counters.
                validFramesCount = 0;
                validFramesSize = 0;
                // If invalid, restart at the next byte.
                input.resetPeekPosition();
                // The search gives up 8192 bytes after the end of any ID3 tags. With a 10-byte
                // tag, that happens when headerPosition reaches 8202.
                if (++headerPosition - startPosition >= MAX_SNIFF_BYTES) {
                    // Searched too many bytes.
                    return false;
                }
                input.advancePeekPosition(headerPosition);
            }
        }
        return true;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {

        long inputLength = input.getLength();

        // The no-argument constructor passes flags 0, so constant-bitrate seeking only happens
        // when flag 1 is given and the length is known.
        boolean canUseConstantBitrate = (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0
                && inputLength != LENGTH_UNSET;
        boolean hasCalculatedAverageFrameSize = false;
        if (canUseConstantBitrate) {
            calculateAverageFrameSize(input);
            hasCalculatedAverageFrameSize = true;
        }

        int bytesRead = input.read(buffer.getData(), 0, MAX_PACKET_SIZE);
        boolean readEnd = bytesRead == RESULT_END_OF_INPUT;
        // This runs before the end-of-input return, so an empty or finished stream still gets a
        // seek map.
        maybeOutputSeekMap(inputLength, hasCalculatedAverageFrameSize, readEnd);
        if (readEnd) {
            return RESULT_END_OF_INPUT;
        }

        // Feed whatever data we have to the reader, regardless of whether the read finished or not.
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);

        // seek() clears this flag, so after a seek the reader restarts at the new timestampOffset.
        if (!outputFormatSent) {
            // Start the reader's packet at the seek timestamp.
            reader.packetStarted(timestampOffset, 4);
            outputFormatSent = true;
        }

        reader.consume(buffer);

        return RESULT_CONTINUE;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        output.endTracks();
    }

    @Override
    public void seek(long position, long timeUs) {
        // The next read() call restarts the reader's packet with this timestamp.
        outputFormatSent = false;
        reader.seek();
        timestampOffset = timeUs;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public final SeekMap createSeekMap(long inputLength) {
        int bitrate = computeBitrate(averageFrameSize, reader.getSampleDurationUs());
        return new ConstantBitrateSeekMap(inputLength, firstFramePosition, bitrate, averageFrameSize);
    }

    /**
     * Outputs a seek map unless one has already been output, or constant bitrate seeking can be
     * used but the reader's duration is not yet known and the input has not ended.
     *
     * @param inputLength               The length of the stream in bytes, or -1 if the length of the
     *                                  stream is unknown.
     * @param hasCalculatedAverageFrameSize Whether {@link #calculateAverageFrameSize(ExtractorInput)} has been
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
        if (usingConstantBitrateSeeking && reader.getSampleDurationUs() == TIME_UNSET && !readEnd) {
            // Wait until the reader reports a duration.
            return;
        }

        // This is set by init(). Calling read() before init() leaves it null here.
        ExtractorOutput output = this.output;
        Assertions.checkNotNull(output);
        if (usingConstantBitrateSeeking && reader.getSampleDurationUs() != TIME_UNSET) {
            output.seekMap(createSeekMap(inputLength));
        } else {
            // This is used when constant-bitrate seeking is off, or when the input ended before
            // the reader reported a duration.
            output.seekMap(new SeekMap.Unseekable(TIME_UNSET));
        }
        seekMapSent = true;
    }

    /**
     * Skips any ID3 headers.
     *
     * @param input The input from which to skip the ID3 headers.
     * @return The total number of bytes skipped.
     */
    public final int skipId3Tag(ExtractorInput input) throws IOException {
        // This shadows the field. It counts bytes skipped in this call only.
        int firstFramePosition = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != ID3_TAG) {
                break;
            }
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            // Each tag adds its 10-byte header plus its body length. For example, a body of 1000
            // gives 1010.
            firstFramePosition += 10 + length;
            input.advancePeekPosition(length);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(firstFramePosition);
        if (this.firstFramePosition == -1) {
            this.firstFramePosition = firstFramePosition;
        }
        return firstFramePosition;
    }
}
