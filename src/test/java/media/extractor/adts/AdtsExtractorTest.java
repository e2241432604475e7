/*
 * Feeds hand-built ADTS streams through AdtsExtractor and records what it emits. adts() writes
 * each frame as a 7-byte header followed by filler, and input() wraps the bytes as an
 * ExtractorInput of known length. extract() initialises the extractor with a recording Output and
 * reads until end of input. The tests check sniffing, format, sample sizes and timestamps for a
 * clean stream. They also check rejection of a zeroed frame length or a buffer with no sync, and
 * that flag 1 yields a seekable map but throws ParserException on the damaged stream.
 */
package media.extractor.adts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdtsExtractorTest {

    /**
     * Each size includes the 7-byte header, so the payloads run from 93 to 133 bytes.
     */
    private static final int[] FRAME_SIZES = {100, 110, 120, 130, 140};

    /** AAC LC, 44.1 kHz, stereo ADTS frames without CRC: a 7-byte header, then the payload. */
    private static byte[] adts(int... frameSizes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int size : frameSizes) {
            out.write(0xFF);
            out.write(0xF1);
            out.write((1 << 6) | (4 << 2));
            // The 13-bit frame length is split over three bytes: its top 2 bits end this byte, the
            // middle 8 bits fill the next, and the low 3 bits start the one after; for 100 that
            // gives 0, 100 >> 3 = 12, and (100 & 7) << 5 = 128 ORed with 0x1F.
            out.write((2 << 6) | (size >> 11));
            out.write(size >> 3);
            out.write(((size & 7) << 5) | 0x1F);
            out.write(0xFC);
            // Filler runs from offset 7 up to size, so every frame, header included, is exactly
            // size bytes long.
            for (int i = 7; i < size; i++) {
                out.write(i % 64);
            }
        }
        return out.toByteArray();
    }

    private static ExtractorInput input(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // ByteArrayInputStream returns -1 at its end, the same value DataReader uses for end of
        // input.
        DataReader reader = in::read;
        // Position 0 and the array length give the extractor the stream's full length up front.
        return new DefaultExtractorInput(reader, 0, data.length);
    }

    /**
     * One object serves as both the extractor output and its audio track; sizes and times keep
     * each sample's metadata in arrival order.
     */
    private static final class Output implements ExtractorOutput, TrackOutput {
        final List<Integer> sizes = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        Format format;
        SeekMap seekMap;

        @Override
        public TrackOutput track(int id, int type) {
            // Only the audio track is recorded; any other track gets a throwaway Output.
            return type == C.TRACK_TYPE_AUDIO ? this : new Output();
        }

        @Override
        public void endTracks() {
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            this.seekMap = seekMap;
        }

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part)
                throws IOException {
            // Sample bytes are read into a scratch array and dropped, and the count read is
            // returned to the extractor.
            return input.read(new byte[length], 0, length);
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int part) {
            // Skipping advances the array past the sample, just as a real read would.
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData crypto) {
            sizes.add(size);
            times.add(timeUs);
        }
    }

    private static Output extract(Extractor extractor, ExtractorInput input) throws IOException {
        Output output = new Output();
        // init must come before the first read so the extractor has somewhere to send its track,
        // format and seek map.
        extractor.init(output);
        PositionHolder position = new PositionHolder();
        while (extractor.read(input, position) != Extractor.RESULT_END_OF_INPUT) {
        }
        return output;
    }

    @Test
    public void sniffsAndReadsFramesIntoSamples() throws IOException {
        ExtractorInput input = input(adts(FRAME_SIZES));
        AdtsExtractor extractor = new AdtsExtractor();
        assertTrue(extractor.sniff(input));
        // sniff only peeks, so the peek position is reset before frames are read from the start.
        input.resetPeekPosition();

        Output output = extract(extractor, input);

        assertEquals("audio/mp4a-latm", output.format.sampleMimeType);
        assertEquals(44100, output.format.sampleRate);
        assertEquals(2, output.format.channelCount);
        // Each sample is its frame minus the 7 header bytes: 100 - 7 = 93, up to 140 - 7 = 133.
        assertArrayEquals(new Object[]{93, 103, 113, 123, 133}, output.sizes.toArray());
        // 1024 samples per AAC frame at 44.1 kHz
        assertEquals(4 * (1024 * 1000000L / 44100), (long) output.times.get(4));
        // Without the constant-bitrate flag, the map is not seekable.
        assertFalse(output.seekMap.isSeekable());
    }

    @Test
    public void sniffRejectsBadFrameSizeAndMissingSync() throws IOException {
        byte[] bad = adts(100, 110, 120, 130);
        // Frame 2 starts at offset 100; zeroing its header bytes 4 and 5 while keeping the 0x1F
        // low bits leaves a length field of 0, shorter than the header itself.
        bad[100 + 4] = 0;
        bad[100 + 5] = 0x1F;
        assertFalse(new AdtsExtractor().sniff(input(bad)));
        // 9000 zero bytes hold no 0xFF sync byte at all.
        assertFalse(new AdtsExtractor().sniff(input(new byte[9000])));
    }

    @Test
    public void constantBitrateFlagGivesSeekableMapOrRejectsMalformedStream() throws IOException {
        // Flag 1 gives a seekable map and still reads all five frames.
        Output output = extract(new AdtsExtractor(1), input(adts(FRAME_SIZES)));
        assertTrue(output.seekMap.isSeekable());
        assertEquals(5, output.sizes.size());

        byte[] bad = adts(100, 110);
        bad[100 + 4] = 0;
        bad[100 + 5] = 0x1F;
        try {
            // The same zeroed length on frame 2 must make reading throw ParserException; fail()
            // catches the case where it reads through instead.
            extract(new AdtsExtractor(1), input(bad));
            fail();
        } catch (ParserException expected) {
        }
    }
}
